// Stand-in for Compose foundation's Modifier.anchoredDraggable(state, enabled) in compiled form, under the made-up
// name DragModifiers: records the state on the chain (nothing is dragged).
package androidx.compose.foundation.gestures

object DragModifiers {
    @JvmStatic fun draggable(modifier: c0.o, state: Any?, enabled: Boolean): c0.o = b_2.b(modifier, state, enabled)
}
