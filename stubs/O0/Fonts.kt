// Stand-in for Compose text's font classes under their obfuscated names (package O0): FontWeight (z_2),
// FontStyle (v_2), FontSynthesis (w_2) and FontFamily (o). They name the font; nothing loads one.
package O0

/** FontWeight: t is Normal (400). */
data class z_2(@JvmField val a: Int) {
    companion object {
        @JvmField val t = z_2(400)
    }
}

/** FontStyle: 0 Normal, 1 Italic. */
data class v_2(@JvmField val a: Int)

/** FontSynthesis: 0 None, 1 All, 2 Weight, 3 Style. */
data class w_2(@JvmField val a: Int)

/** FontFamily: d is Default. */
open class o(@JvmField val name: String) {
    companion object {
        @JvmField val d = o("Default")
    }
}
