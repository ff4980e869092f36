package app.compose

import delay.awaitDelay
import timer.TimerProvider

suspend fun delayedCall(delayProvider: TimerProvider) {
    // Passes the timer interval negated, e.g. an interval of 500 becomes -500.
    awaitDelay(delayProvider, -delayProvider.timer.interval)
}
