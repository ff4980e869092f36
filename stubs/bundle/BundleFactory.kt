// Stands in for androidx core-ktx's bundleOf under a made-up name; hands on to the library.
package bundle

object BundleFactory {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)
}
