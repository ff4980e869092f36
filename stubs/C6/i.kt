// Stands in for an R8-merged lambda (obfuscated name C6.i: a kind and a view model): a screen's resume handler,
// which logs the screen's view (kind 24 settings). Kind 3 builds a polymorphic
// serializer's descriptor, as the library's PolymorphicSerializer does.
package C6

import app.analytics.AnalyticsTracker
import app.tracking.logScreenView
import kotlinx.serialization.PolymorphicSerializer

class i(private val kind: Int, private val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 3) return PolymorphicSerializer((target as app.serialization.PolymorphicSerializer).baseClass).descriptor
        val screenName = when (kind) {
            24 -> "Settings"
            else -> throw IllegalStateException("No lambda for kind $kind")
        }
        return (target as AnalyticsTracker).logScreenView(screenName)
    }
}
