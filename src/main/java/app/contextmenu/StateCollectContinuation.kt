/*
 * Turns a long press on one item into a context-menu request. run installs a long-press-then-drag
 * detector on the given pointer scope. When a drag starts, it emits a press and a release on the
 * interaction source. It then sends the receiver a request built from the model, the item's
 * current position and size, and a ShortcutSpec whose package name is key.
 */
package app.contextmenu

import android.graphics.Rect
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.contextmenu.model.ContextMenuUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateCollectContinuation (
    private val receiver: (ContextMenuRequest) -> Unit,
    private val model: ContextMenuUiModel,
    private val isActive: Boolean,
    private val key: String,
    private val sourceBounds: State<Rect>,
    private val coroutineScope: CoroutineScope,
    private val interactionSource: MutableInteractionSource,
    private val position: MutableState<Offset>,
    private val size: MutableState<IntSize>,
) {

    /**
     * Suspends while the pointer scope is active, handling one gesture after another.
     */
    suspend fun run(scope: PointerInputScope) {
        scope.detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                if (isActive) {
                    coroutineScope.launch {
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        interactionSource.emit(PressInteraction.Release(press))
                    }
                    // Position, size and bounds are read at the moment of the press, so the
                    // request reflects the item's latest layout.
                    receiver(
                        ContextMenuRequest(
                            model = model,
                            position = position.value,
                            size = size.value,
                            shortcutSpec = ShortcutSpec(key, sourceBounds.value),
                        ),
                    )
                }
            },
            onDrag = { change, _ -> change.consume() },
        )
    }
}
