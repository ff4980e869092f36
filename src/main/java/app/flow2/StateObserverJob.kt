package app.flow2

/** Forwards every wallpaper image update to an [EventCollector]. */
    suspend fun DesktopViewModel.StateObserverJob() {
        // Suspends until the flow completes or this coroutine is cancelled.
        prefsRepository.wallpaperImage.collect(EventCollector(this, 1))
    }
