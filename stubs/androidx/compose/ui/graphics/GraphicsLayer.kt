// Stand-in for Compose UI's graphicsLayer modifiers (androidx.compose.ui.graphics.a_2): the layer block or
// values are recorded; nothing is drawn.
package androidx.compose.ui.graphics

object a_2 {
    /** graphicsLayer(block) */
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("graphicsLayer", args)
    /** graphicsLayer(scaleX, scaleY, alpha, ..., shape, clip, defaults) */
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("graphicsLayer", args)
}
