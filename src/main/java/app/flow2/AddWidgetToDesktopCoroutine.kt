/*
 * Loads a new widget's data into the desktop repository, switching to the repository's io
 * dispatcher so the work runs off the caller's thread until it finishes.
 */
package app.flow2

import android.appwidget.AppWidgetProviderInfo
import target.DesktopTarget as DragItem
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
  withContext(desktopRepository.dispatcherFactory.io) {
    // Parameters are renamed on the way: widgetId feeds columnsSpan, widgetPosition feeds
    // desktopPageSize and userCheckConfiguration feeds autoFill.
    desktopRepository.loadWidgetData(
      providerInfo = providerInfo,
      widgetSpanX = cellX,
      widgetSpanY = cellY,
      columnsSpan = widgetId,
      pageGenerationType = dragItem,
      desktopPageSize = widgetPosition,
      autoFill = userCheckConfiguration
    )
  }
}
