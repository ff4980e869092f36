/*
 * Starting widget state; the repository creates it with the default empty map as its earlier data.
 */
package app.widget.state

import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo

internal data class LoadingState(
    val previousData: Map<WidgetAppInfo, List<WidgetInfo>> = emptyMap()
) : DomainWidgetMap(previousData) {

    override fun toString(): String = "Loading(previousData=$previousData)"
}
