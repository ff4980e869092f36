/*
 * Places a widget dropped on the desktop: binds a widget id from the provider info and two size
 * pairs, then either runs configuration in the view model scope or replaces the active desktop job
 * with one that adds the widget. PlaceWidgetCoroutine is a suspend lambda object that forwards its
 * fields to placeWidget in order.
 */
package app.flow2

import android.appwidget.AppWidgetProviderInfo
import target.DesktopTarget as DragItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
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
  // Both Int pairs become Float pairs for bindWidget; a null id ends placement with nothing added
  // or launched.
  val widgetId = widgetHelper.bindWidget(
    appWidgetProviderInfo = providerInfo,
    pair = Pair(dpSize.first.toFloat(), dpSize.second.toFloat()),
    pair2 = Pair(spanXY.first.toFloat(), spanXY.second.toFloat())
  ) ?: return

  if (isUserConfigurable) {
    // Launched rather than awaited, so placeWidget returns before the user finishes configuring.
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
    // Same path as the success case in configureWidget: cancel first, then pass the returned
    // Boolean on.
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

/**
 * Places a dropped widget from the picker: binds an id at the given size (largest, then smallest),
 * configures it when it must be, then adds it at its cell.
 */
internal class PlaceWidgetCoroutine(
  private val viewModel: DesktopViewModel,
  private val providerInfo: AppWidgetProviderInfo,
  private val sizeDp: Pair<Int, Int>,
  private val minSizeDp: Pair<Int, Int>,
  private val isConfigurable: Boolean,
  private val columnSpan: Int,
  private val rowSpan: Int,
  private val position: Pair<Int, Int>,
  private val location: DragItem,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.placeWidget(providerInfo, sizeDp, minSizeDp, isConfigurable, columnSpan, rowSpan, position, location)
  }
}
