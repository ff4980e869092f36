/*
 * Sets the state to true at once when visible, but waits one second before clearing it to false.
 */
package app.animation.transition

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun delayedLoadingCoroutine(visible: Boolean, state: app.ui.lambda.ValueState<Boolean>) {
    if (visible) {
        state.value = true
    } else {
        delay(1.seconds)
        state.value = false
    }
}
