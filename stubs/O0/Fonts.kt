// Stand-in for Compose text's font classes under their obfuscated names (package O0): FontWeight (z_2),
// FontStyle (v_2), FontSynthesis (w_2), FontFamily (o), a resource font (F_2) and the typeface helper (J_2) that
// synthesizes weight and style on a loaded Typeface.
package O0

/** FontWeight: t is Normal (400), r SemiBold (600); d is the weight, a(other) compares two weights. */
data class z_2(@JvmField val a: Int) {
    val d: Int get() = a
    fun a(other: z_2): Int = a.compareTo(other.a)
    companion object {
        @JvmField val t = z_2(400)
        @JvmField val r = z_2(600)
    }
}

/** FontStyle: 0 Normal, 1 Italic; a(style, other) tells whether two packed styles are equal. */
data class v_2(@JvmField val a: Int) {
    companion object { @JvmStatic fun a(style: Int, other: Int): Boolean = style == other }
}

/** FontSynthesis: 0 None, 1 All, 2 Weight, 3 Style; a(synthesis, other) tells whether two packed values are equal. */
data class w_2(@JvmField val a: Int) {
    companion object { @JvmStatic fun a(synthesis: Int, other: Int): Boolean = synthesis == other }
}

/** A font from a resource: its id (a), weight (b) and packed style (c). */
class F_2(@JvmField val a: Int, @JvmField val b: z_2, @JvmField val c: Int)

/** The typeface helper: a(typeface, weight, italic) gives the typeface in that weight and style (API 28's create). */
class J_2 {
    fun a(typeface: android.graphics.Typeface, weight: Int, italic: Boolean): android.graphics.Typeface =
        android.graphics.Typeface.create(typeface, weight, italic)
    companion object { @JvmField val a = J_2() }
}

/** FontFamily: d is Default. */
open class o(@JvmField val name: String) {
    companion object {
        @JvmField val d = o("Default")
    }
}
