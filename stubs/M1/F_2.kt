// Stands in for androidx.navigation's NavDeepLinkDslBuilder (obfuscated name): b is the uri pattern a
// navDeepLink { } block sets.
package M1

class F_2 {
    @JvmField var b: String? = null
}
