// Stand-in for Compose text's locale classes under their obfuscated names (package Q0): Locale (a_2), LocaleList
// (b_2) and the cache of the platform's current locale list (c_2).
package Q0

/** A locale over the platform's. */
data class a_2(@JvmField val a: java.util.Locale)

/** A list of locales. */
data class b_2(@JvmField val a: List<a_2>)

/** The cached conversion of the platform list d into e, both read and written under i. */
class c_2 {
    @JvmField val i = Any()
    @JvmField var d: android.os.LocaleList? = null
    @JvmField var e: Any? = null

    companion object {
        @JvmField val a = c_2()
    }
}
