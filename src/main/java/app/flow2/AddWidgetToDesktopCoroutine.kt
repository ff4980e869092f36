package app.flow2

import android.appwidget.AppWidgetProviderInfo
import app.dragdrop.DragItem
import app.desktop.loadWidgetData
import kotlinx.coroutines.withContext

internal suspend fun DesktopViewModel.addWidgetToDesktop(
  widgetId: Int,
  providerInfo: AppWidgetProviderInfo,
  cellX: Int,
  cellY: Int,
  widgetPosition: Pair<Int, Int>,
  userCheckConfiguration: Boolean,
  dragItem: DragItem,
) {
  // Widget data is loaded on the repository's IO dispatcher, and this call suspends until loading
  // ends.
  withContext(desktopRepository.dispatcherFactory.io) {
    loadWidgetData(
      repository = desktopRepository,
      providerInfo = providerInfo,
      cellX = cellX,
      cellY = cellY,
      appWidgetId = widgetId,
      dragItem = dragItem,
      widgetPosition = widgetPosition,
      userCheckConfiguration = userCheckConfiguration
    )
  }
}
