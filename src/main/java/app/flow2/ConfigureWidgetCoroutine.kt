/*
 * Runs a new widget's configuration step, then either adds the widget to the desktop or removes
 * it. A Configured result and NotConfigured both lead to adding the widget; any other result
 * deletes the widget id.
 */
package app.flow2

import android.appwidget.AppWidgetProviderInfo
import target.DesktopTarget as DragItem
import logging.Logger2
import app.setup.ConfigurationGranted as Configured
import app.widget3.NotConfigured

internal suspend fun DesktopViewModel.configureWidget(
  providerInfo: AppWidgetProviderInfo,
  widgetId: Int,
  cellX: Int,
  cellY: Int,
  widgetPosition: Pair<Int, Int>,
  dragItem: DragItem
) {
  when (widgetHelper.configureWidget(providerInfo, widgetId)) {

    is Configured,
    NotConfigured ->  {
      Logger2.instance.log("User configured new widget - add widget to desktop")

      // The Boolean returned by cancelActiveJob is passed on as userCheckConfiguration, which
      // reaches loadWidgetData as autoFill.
      val currentJob = cancelActiveJob()
      launchDesktopJob("ADD_WIDGET_TO_DESKTOP") {
        addWidgetToDesktop(
          widgetId = widgetId,
          providerInfo = providerInfo,
          cellX = cellX,
          cellY = cellY,
          widgetPosition = widgetPosition,
          userCheckConfiguration = currentJob,
          dragItem = dragItem
        )
      }
    }
    else -> {
      Logger2.instance.log("User has not configured new widget that must be configured - delete widget")
      widgetHelper.removeWidget(widgetId)
    }
  }
}
