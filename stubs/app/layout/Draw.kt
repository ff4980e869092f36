// Stand-in for Compose UI's drawing nodes under the made-up names app.layout.DrawScope and DrawModifier: the
// scope a draw node receives and the node that draws. The stand-in never draws; a scope it hands out draws the
// wrapped content by running the block given to it.
package app.layout

/** ContentDrawScope: drawContent draws what the node wraps. */
open class DrawScope(private val content: () -> Unit = {}) {
    open fun drawContent() = content()

    /** The size drawn into and the transform draw calls go through. */
    @JvmField val drawContext = drawing.DrawContext()
    open val layoutDirection: unit.LayoutDirection get() = unit.LayoutDirection.Ltr
}

/** DrawModifierNode */
interface DrawModifier : modifier.DelegatableNode {
    fun draw(drawScope: DrawScope)
}

/** Makes a shader brush's shader for a size (the text paint's derived shader; its one caller passes kind 1). */
class ShaderFactory(private val kind: Int, private val size: Long, private val brush: graphics.ShaderBrush) :
    () -> android.graphics.Shader {
    override fun invoke(): android.graphics.Shader = brush.createShader(size)
}
