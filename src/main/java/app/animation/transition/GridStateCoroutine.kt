/*
 * Watches a SwitchTask state drawn from the preferences and feeds its values to a
 * StepFlowCollector, which also gets the enabled and loading states, the scope and the grid model.
 */
package app.animation.transition

import app.data.PrefsRepository
import app.desktop.item.DesktopUiModel
import app.flow2.SwitchTask
import app.ui.lambda.ComposeHelper
import kotlinx.coroutines.CoroutineScope

internal suspend fun gridStateCoroutine(
    host: PrefsRepository,
    enabledState: app.ui.lambda.ValueState<Boolean>,
    loadingState: app.ui.lambda.ValueState<Boolean>,
    scope: CoroutineScope,
    grid: DesktopUiModel
) {
    val flow = ComposeHelper.observeState(SwitchTask(5, host))
    // collect suspends this coroutine for as long as the flow keeps emitting.
    flow.collect(StepFlowCollector(host, enabledState, loadingState, scope, grid))
}
