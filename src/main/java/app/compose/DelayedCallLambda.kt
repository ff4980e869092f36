package app.compose

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun delayedCall(scrollState: ScrollState) {
    // Scrolls back by the scroll position, e.g. a position of 500 scrolls by -500: back to the top.
    scrollState.scrollBy(-scrollState.value.toFloat())
}

/** delayedCall as the launched block DiscoverOnResumeAction builds (the continuation slot is always null). */
class DelayedCallLambda(
    private val state: ScrollState,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedCall(state)
}
