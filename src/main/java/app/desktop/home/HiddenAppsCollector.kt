package app.desktop.home

internal suspend fun HomeViewModel.collectGridChanges() {
    // Suspends the caller until gridChanges completes or this coroutine is cancelled.
    drawerRepository.gridChanges.collect(HomeFlowCollector(this, 1))
}
