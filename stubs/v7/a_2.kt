// Stands in for the four sort-mode icons (obfuscated v7.a_2.a-d): plain placeholders, a filled square each, since
// the drawn icons are not in the tree.
package v7

object a_2 {
    private const val SQUARE = "M0,0H24V24H0Z"
    @JvmField val a = O2.v0_2(SQUARE, 24f, 24f)
    @JvmField val b = O2.v0_2(SQUARE, 24f, 24f)
    @JvmField val c = O2.v0_2(SQUARE, 24f, 24f)
    @JvmField val d = O2.v0_2(SQUARE, 24f, 24f)
}
