/*
 * Removes the widget with the given id through the view model's widgetHelper.
 */
package app.flow2

internal suspend fun DesktopViewModel.deleteWidget(widgetId: Int) {
  widgetHelper.removeWidget(widgetId)
}
