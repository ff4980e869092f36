/*
 * Suspend function object that, when invoked, builds widget options from a minimum and a maximum
 * size pair and applies them to one app widget id through AppWidgetManager. The scope argument is
 * not used.
 */
package app.flow2

import app.widget3.AppWidgetHelper
import kotlinx.coroutines.CoroutineScope

class WidgetOptionsUpdater(
    private val viewModel: DesktopViewModel,
    private val appWidgetId: Int,
    private val minSize: Pair<Float, Float>,
    private val maxSize: Pair<Float, Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val opts = AppWidgetHelper.createOptions(minSize, maxSize)
        viewModel.widgetHelper.appWidgetManager.updateAppWidgetOptions(appWidgetId, opts)
    }
}
