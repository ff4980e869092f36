// Stand-in for androidx.activity's ActivityResultLauncher under its obfuscated name f.h_2: hands on to the real class.
package f

typealias h_2<I> = androidx.activity.result.ActivityResultLauncher<I>
