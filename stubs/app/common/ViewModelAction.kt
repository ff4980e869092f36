// Stands in for the Compose compiler's view-model callbacks of BaseEncoder's screens (made-up name; an R8-merged
// lambda whose kind picks the callback).
package app.common

import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker

class ViewModelAction(
    private val kind: Int,
    private val viewModel: Any
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        // The home style screen's ON_RESUME: report the screen view.
        28 -> AnalyticsLogger.logScreen(viewModel as AnalyticsTracker, "HomeStyle")
        else -> throw IllegalStateException("No view model action of kind $kind")
    }
}
