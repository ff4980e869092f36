/*
 * Waits 250 milliseconds in the calling coroutine, then hides the given view model's context menu.
 */
package app.contextmenu

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class DelayedRefreshContinuation(private val viewModel: ContextMenuViewModel) {
    suspend fun run() {
        delay(250.toDuration(DurationUnit.MILLISECONDS))
        viewModel.hideMenu()
    }
}
