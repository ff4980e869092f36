// Stands in for an R8-merged lambda (obfuscated name C6.i: a kind and a view model): a screen's resume handler,
// which logs the screen's view (kind 9 the onboarding apps screen, 24 settings); kind 16, the search gossip
// section, searches again for its query.
package C6

import app.analytics.AnalyticsTracker
import app.tracking.logScreenView

class i(private val kind: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        if (kind == 16) return (target as meltavex.MeltaVexViewModel).restartSearch()
        val screenName = when (kind) {
            9 -> "OnboardingApps"
            24 -> "Settings"
            25 -> "About"
            else -> throw IllegalStateException("No lambda for kind $kind")
        }
        (target as AnalyticsTracker).logScreenView(screenName)
    }
}
