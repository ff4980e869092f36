/*
 * Observes a state built from the animated flag, the preferences and the grid model, and hands
 * each emitted value to a GridCollector working in the given scope.
 */
package app.animation.transition

import app.data.PrefsRepository
import app.desktop.item.DesktopUiModel
import app.grid.GridCollector
import app.search2.EventRunnable
import app.ui.lambda.AnimatedValue
import app.ui.lambda.ComposeHelper
import kotlinx.coroutines.CoroutineScope

internal suspend fun gridLoadCoroutine(
    flow: AnimatedValue<Boolean>,
    host: PrefsRepository,
    grid: DesktopUiModel,
    scope: CoroutineScope
) {
    ComposeHelper.observeState(EventRunnable(flow, host, grid, 6))
        .collect(GridCollector(scope, host, grid, 2))
}
