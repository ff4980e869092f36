/*
 * Sends each drag-and-drop event to a HomeFlowCollector bound to this view model.
 */
package app.desktop.home

internal suspend fun HomeViewModel.collectDragEvents() {
    gridDragAndDropManager.events.collect(HomeFlowCollector(this, 2))
}
