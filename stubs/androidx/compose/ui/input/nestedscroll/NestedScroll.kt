// Stand-in for Compose UI's nestedScroll modifier (androidx.compose.ui.input.nestedscroll.a_2).
package androidx.compose.ui.input.nestedscroll

object a_2 {
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("nestedScroll", args)
}
