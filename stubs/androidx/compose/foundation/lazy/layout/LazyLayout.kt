// Stand-in for Compose foundation's lazy layout modifiers (androidx.compose.foundation.lazy.layout.c_2).
package androidx.compose.foundation.lazy.layout

object c_2 {
    /** lazyLayoutSemantics / beyond-bounds modifier */
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("lazyLayout", args)
}
