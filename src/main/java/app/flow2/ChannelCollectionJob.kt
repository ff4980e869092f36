package app.flow2

/** Forwards every drag-and-drop event to an [EventCollector]. */
    suspend fun DesktopViewModel.ChannelCollectionJob() {
        // Suspends until the flow completes or this coroutine is cancelled.
        gridDragAndDrop.events.collect(EventCollector(this, 3))
    }
