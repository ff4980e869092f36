package app.flow2

import android.appwidget.AppWidgetProviderInfo
import app.dragdrop.DragItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun DesktopViewModel.placeWidget(
  providerInfo: AppWidgetProviderInfo,
  dpSize: Pair<Int, Int>,
  spanXY: Pair<Int, Int>,
  isUserConfigurable: Boolean,
  gridX: Int,
  gridY: Int,
  widgetPosition: Pair<Int, Int>,
  dragItem: DragItem
) {
  // A null id means binding failed, and then nothing is configured or added.
  val widgetId = widgetHelper.bindWidget(
    appWidgetProviderInfo = providerInfo,
    size = dpSize,
    spanXY = spanXY
  ) ?: return

  if (isUserConfigurable) {
    // The configure step is launched in viewModelScope, so this function returns without waiting
    // for it.
    viewModelScope.launch {
      configureWidget(
        providerInfo,
        widgetId,
        gridX,
        gridY,
        widgetPosition,
        dragItem
      )
    }
  } else {
    // The result of cancelling the active job is passed on as userCheckConfiguration.
    val currentJob = cancelActiveJob()
    launchDesktopJob("ADD_WIDGET_TO_DESKTOP") {
      addWidgetToDesktop(
        widgetId = widgetId,
        providerInfo = providerInfo,
        cellX = gridX,
        cellY = gridY,
        widgetPosition = widgetPosition,
        userCheckConfiguration = currentJob,
        dragItem = dragItem,
      )
    }
  }
}
