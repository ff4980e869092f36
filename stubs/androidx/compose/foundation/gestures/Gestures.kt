// Stand-in for Compose foundation's gesture modifiers (androidx.compose.foundation.gestures.b_2).
package androidx.compose.foundation.gestures

object b_2 {
    /** draggable / scrollable */
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("draggable", args)
}
