// Stand-in for Compose UI's layout-callback modifiers (androidx.compose.ui.layout.a_2): onPlaced,
// onSizeChanged and onGloballyPositioned record their callbacks; nothing is laid out.
package androidx.compose.ui.layout

object a_2 {
    /** onGloballyPositioned / onPlaced / onSizeChanged */
    @JvmStatic fun d(vararg args: Any?): c0.o = c0.modifierOf("onPositioned", args)
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("layout", args)
}
