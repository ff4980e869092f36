package app.desktop.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.u_2
import app.compose.util.observeDrawerLifecycle

internal suspend fun HomeViewModel.initAppDrawerCoroutine(
    hasObservedInitially: Boolean,
    gridState: LazyGridState,
    lifecycleOwner: u_2
) {
    // Only the first call refreshes apps and scrolls to the top; every call goes to
    // observeDrawerLifecycle, which adds its observer once.
    if (!hasObservedInitially) refreshApps()
    observeDrawerLifecycle(lifecycleOwner, hasObservedInitially, this)
    if (!hasObservedInitially) {
        // Start the drawer at the top the first time it is shown
        gridState.scrollToItem(0)
    }
}
