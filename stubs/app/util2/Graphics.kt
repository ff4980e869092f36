// Stand-in for Compose UI's text and graphics values under the made-up package app.util2: Shape, TextRange and
// the default shadow colour.
package app.util2

typealias OutlineShape = j0.P_2
typealias TextRanges = text.TextRange

object ColorConstants {
    /** DefaultShadowColor: black, packed as the compiled code packs colours. */
    @JvmField val defaultShadow: Long = j0.J_2.e(0xff000000L)
}
