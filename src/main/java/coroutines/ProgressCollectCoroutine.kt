/*
 * When the state is enabled, it gives the callback a flow over the crash report's Boolean channel.
 * Afterwards it checks that the flow was collected.
 */
package coroutines

import app.reports.CrashReport
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

public suspend fun progressCollectCoroutine(
    completion: ActiveState,
    function: suspend (flow: Flow<Boolean>) -> Unit,
    crashReportingTree: CrashReport): Unit {
    if (completion.isEnabled) {
        var isRealTime = false
        val realis = crashReportingTree.source as Channel<Boolean>
        // consumeAsFlow can be collected only once, and onCompletion sets the flag when collection
        // ends, whether by finishing, cancellation or error.
        val realFlow = realis.consumeAsFlow().onCompletion {
            isRealTime = true
        }
        function.invoke(realFlow)
        // If the callback returns without collecting the flow, this throws.
        if (!isRealTime) throw IllegalStateException("You must collect the progress flow")
    }
}
