// Stand-in for Compose foundation's gesture modifiers (androidx.compose.foundation.gestures.b_2).
package androidx.compose.foundation.gestures

object b_2 {
    /** draggable / scrollable */
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("draggable", args)
}

/** Tap detection: the stand-in delivers no pointer events, so this waits until its handler is cancelled. */
suspend fun u0.w_2.detectTapGestures(onDoubleTap: ((i0.b_2) -> Unit)? = null, onLongPress: ((i0.b_2) -> Unit)? = null,
                                     onPress: (suspend PressGestureScope.(i0.b_2) -> Unit)? = null, onTap: ((i0.b_2) -> Unit)? = null): Unit =
    kotlinx.coroutines.awaitCancellation()

/** Drag-after-long-press detection: as detectTapGestures, it waits until cancelled. */
suspend fun u0.w_2.detectDragGesturesAfterLongPress(onDragStart: (i0.b_2) -> Unit = {}, onDragEnd: () -> Unit = {},
                                                    onDragCancel: () -> Unit = {}, onDrag: (u0.t_2, i0.b_2) -> Unit): Unit =
    kotlinx.coroutines.awaitCancellation()

/** PressGestureScope: what an onPress handler may wait for (no pointer events reach the stand-in). */
interface PressGestureScope {
    /** Waits for the press to end; true when it was released rather than cancelled. */
    suspend fun tryAwaitRelease(): Boolean
    suspend fun awaitRelease()
}

/** ScrollableState.scrollBy on the stand-in ScrollState: moves by [value] within 0..maxValue, returns the distance moved. */
suspend fun androidx.compose.foundation.ScrollState.scrollBy(value: Float): Float {
    val target = (this.value + value.toInt()).coerceIn(0, maxValue)
    val moved = target - this.value
    scrollTo(target)
    return moved.toFloat()
}
