/*
 * Watches whether the list is scrolling and passes only changes of that flag to the view model's
 * collector, which tracks an on_scroll event each time scrolling starts.
 */
package app.gallery.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveLifecycleLambda(
    val label: LazyListState,
    val repository: WidgetDrawerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrolling = snapshotFlow { label.isScrollInProgress }.distinctUntilChanged()
        scrolling.collect(ValueCollector(repository, 0))
    }
}
