package app.flow2

/** Forwards every default launcher dialog state to an [EventCollector]. */
    suspend fun DesktopViewModel.StartupCollectionJob() {
        // Suspends until the flow completes or this coroutine is cancelled.
        defaultLauncher.prompt.collect(EventCollector(this, 0))
    }
