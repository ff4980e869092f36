package app.flow2

/** Forwards every drag-and-drop UI state to an [EventCollector]. */
    suspend fun DesktopViewModel.ResultCollectionJob() {
        // Suspends until the flow completes or this coroutine is cancelled.
        gridDragAndDrop.state.collect(EventCollector(this, 2))
    }
