// Stands in for the image loader's SVG decoding under its shrunk names (package v2): the request extra that
// carries a CSS string (b_2.a), the decoder factory's options (c_2), one decode's inputs (d_2) and the decoded
// SVG image (e_2). The stand-in renderer draws nothing: a rendered SVG is a blank bitmap of the asked size.
package v2

object b_2 {
    @JvmField val a = t2.ExtraKey<String?>(null)
}

/** The SVG decoder factory: whether to size by the view box, render to a bitmap, and scale to the density. */
class c_2(
    @JvmField val useViewBoundsAsIntrinsicSize: Boolean = true,
    @JvmField val renderToBitmap: Boolean = true,
    @JvmField val scaleToDensity: Boolean = false,
)

/** One decode: the source (a), the request's options (b), and the factory's three flags (c, d, e). */
class d_2(
    @JvmField val a: i2.p_2,
    @JvmField val b: t2.m_2,
    @JvmField val c: Boolean,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
)

/** A decoded SVG (document, render options) drawn at width x height. */
class e_2(
    @JvmField val svg: W5.f_2,
    @JvmField val renderOptions: P2.e_2?,
    @JvmField val width: Int,
    @JvmField val height: Int,
) : f2.j_2 {
    override fun width() = width
    override fun height() = height
}
