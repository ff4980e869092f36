package app.flow2

import app.dragdrop.handleEvent
import app.dragevent.DragEvent
import kotlinx.coroutines.CoroutineScope

/** The desktop's drag-and-drop events, launched in the view model's scope: each goes to its drag-and-drop state. */
class ProfileSuspendLambda(
    private val viewModel: DesktopViewModel,
    private val event: DragEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.gridDragAndDrop.handleEvent(event)
    }
}
