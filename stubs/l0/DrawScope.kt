// Stand-in for Compose's draw scope under its obfuscated package l0: the canvas draw scope and its parameters,
// the draw styles, and the draw calls. The stand-in draws nothing, so the draw calls do nothing.
package l0

/** DrawParams: a is the density, b the layout direction, c the canvas, d the size (Size packed). */
class DrawParams(@JvmField var a: W0.b_2, @JvmField var b: W0.k_2, @JvmField var d: Long) {
    /** Set before anything draws. */
    lateinit var c: j0.p_2
}

/** CanvasDrawScope: b() is the size it draws in, layoutDirection its direction. */
open class b_2 : androidx.compose.ui.graphics.drawscope.DrawScope {
    @JvmField val d = DrawParams(W0.d_2(1f, 1f), W0.k_2.Ltr, 0L)
    fun b(): Long = d.d
    val layoutDirection: W0.k_2 get() = d.b
    override val size: Long get() = d.d
}

/** Stroke(width, miter, cap, join, pathEffect) with the compiled defaults mask (2 miter, 4 cap, 8 join). */
class h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) :
    drawing.Stroke(width, if (mask and 2 != 0) 4f else miter, if (mask and 4 != 0) 0 else cap, if (mask and 8 != 0) 0 else join)

/** The draw styles' constants: a is Fill. */
object g_2 {
    @JvmField val a: drawing.DrawStyle = drawing.Fill
}

/** The DrawScope draw calls (drawRoundRect M, drawOutline S, drawRect F, drawCircle E0), each with its defaults mask. */
object d_2 {
    @JvmStatic fun M(vararg args: Any?) {}
    @JvmStatic fun S(vararg args: Any?) {}
    @JvmStatic fun F(vararg args: Any?) {}
    @JvmStatic fun E0(vararg args: Any?) {}
}
