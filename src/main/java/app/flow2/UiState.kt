package app.flow2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether the screen's content is ready to be shown. */
data class UiState(val isReady: Boolean)

/** Launched once the screen's state is ready: shows the scaffold's sheet. */
class OnReadyAction(private val scaffoldState: N.D_2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.a.show()
    }
}
