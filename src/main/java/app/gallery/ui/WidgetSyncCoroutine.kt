/*
 * Suspends until the widget repository has reloaded through loadWidgets(true); refresh launches
 * it.
 */
package app.gallery.ui

import app.widget.state.loadWidgets

public suspend fun WidgetDrawerViewModel.refreshWidgets() {
    widgetsRepository.loadWidgets(true)
}
