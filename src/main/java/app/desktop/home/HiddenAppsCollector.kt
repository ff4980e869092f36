/*
 * Sends each desktop grid state emission to a HomeFlowCollector bound to this view model.
 */
package app.desktop.home

internal suspend fun HomeViewModel.collectGridChanges() {
    desktopRepository.desktopGridState.collect(HomeFlowCollector(this, 1))
}
