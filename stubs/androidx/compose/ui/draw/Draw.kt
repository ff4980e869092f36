// Stand-in for Compose UI's draw modifiers (androidx.compose.ui.draw.a_2): drawBehind, drawWithContent and
// friends record their blocks; nothing is drawn.
package androidx.compose.ui.draw

object a_2 {
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("drawBehind", args)
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("drawWithContent", args)
    @JvmStatic fun c(vararg args: Any?): c0.o = c0.modifierOf("drawWithCache", args)
}
