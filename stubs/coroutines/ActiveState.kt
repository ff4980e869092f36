// Stands in for androidx.activity's predictive-back callback state (made-up name): whether it is
// enabled, the back gesture in progress and who hears of enabled changes.
package coroutines

import app.reports.CrashReport

class ActiveState(var isEnabled: Boolean) {
    var crashReport: CrashReport? = null
    var listener: (() -> Unit)? = null
}
