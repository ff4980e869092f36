package app.flow2

import app.desktop.loadDesktopData
import app.dragdrop.DragItem
import kotlinx.coroutines.withContext

internal suspend fun DesktopViewModel.reloadWidget(
  widgetId: String,
  widgetPosition: Pair<Int, Int>,
  dragItem: DragItem,
  animateOnLoad: Boolean,
) {
  // Loading runs on the repository's IO dispatcher, and the caller suspends until it returns.
  withContext(desktopRepository.dispatcherFactory.io) {
    loadDesktopData(
      repository = desktopRepository,
      widgetId = widgetId,
      widgetPosition = widgetPosition,
      animateOnLoad = animateOnLoad,
      dragItem = dragItem
    )
  }
}
