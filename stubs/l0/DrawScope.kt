// Stand-in for Compose's draw scope under its obfuscated package l0: the canvas draw scope and its parameters,
// the draw styles, and the draw calls. The stand-in draws nothing, so the draw calls do nothing.
package l0

/** DrawParams: a is the density, b the layout direction, c the canvas, d the size (Size packed). */
class DrawParams(@JvmField var a: W0.b_2, @JvmField var b: W0.k_2, @JvmField var d: Long) {
    /** Set before anything draws. */
    lateinit var c: j0.p_2
}

/** CanvasDrawScope: b() is the size it draws in, layoutDirection its direction. */
open class b_2 : androidx.compose.ui.graphics.drawscope.DrawScope, d_2 {
    @JvmField val d = DrawParams(W0.d_2(1f, 1f), W0.k_2.Ltr, 0L)
    fun b(): Long = d.d
    val layoutDirection: W0.k_2 get() = d.b
    override val size: Long get() = d.d
    private val drawContext = DrawContext(d)
    override fun K(): DrawContext = drawContext
}

/** Stroke(width, miter, cap, join, pathEffect) with the compiled defaults mask (2 miter, 4 cap, 8 join). */
class h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) :
    drawing.Stroke(width, if (mask and 2 != 0) 4f else miter, if (mask and 4 != 0) 0 else cap, if (mask and 8 != 0) 0 else join)

/** The draw styles' constants: a is Fill. */
object g_2 {
    @JvmField val a: drawing.DrawStyle = drawing.Fill
}

/**
 * DrawScope: K() is its draw context. The draw calls (drawRoundRect M, drawOutline S, drawRect F, drawCircle E0),
 * each with its defaults mask, are its companion's.
 */
interface d_2 {
    fun K(): DrawContext

    companion object {
    @JvmStatic fun M(vararg args: Any?) {}
    @JvmStatic fun S(vararg args: Any?) {}
    @JvmStatic fun F(vararg args: Any?) {}
    @JvmStatic fun E0(vararg args: Any?) {}
    }
}

/**
 * DrawContext over a scope's draw parameters: h/q the density, j/r the layout direction, g/p the canvas,
 * k/s the size; i the graphics layer drawn into, if any.
 */
class DrawContext(private val params: DrawParams) {
    @JvmField var i: Any? = null
    fun h(): W0.b_2 = params.a
    fun q(density: W0.b_2) { params.a = density }
    fun j(): W0.k_2 = params.b
    fun r(direction: W0.k_2) { params.b = direction }
    fun g(): j0.AndroidCanvas = params.c as j0.AndroidCanvas
    fun p(canvas: j0.p_2) { params.c = canvas }
    fun k(): Long = params.d
    fun s(size: Long) { params.d = size }
}
