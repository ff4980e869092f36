// Stands in for an R8-merged lambda (obfuscated name C6.i: a kind and a view model): a screen's resume handler,
// which logs the screen's view. Kind 9 is the onboarding apps screen, 16 the search gossip screen, 24 settings.
package C6

import app.analytics.AnalyticsTracker
import app.tracking.logScreenView

class i(private val kind: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        val screenName = when (kind) {
            9 -> "OnboardingApps"
            16 -> "SearchGossip"
            24 -> "Settings"
            else -> throw IllegalStateException("No lambda for kind $kind")
        }
        (target as AnalyticsTracker).logScreenView(screenName)
    }
}
