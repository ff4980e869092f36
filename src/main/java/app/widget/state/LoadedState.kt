/*
 * Widget state after a successful load, holding widgets grouped per app in first-seen order.
 */
package app.widget.state

import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo

internal data class LoadedState(
    val newData: LinkedHashMap<WidgetAppInfo, ArrayList<WidgetInfo>>
) : DomainWidgetMap(newData) {

    override fun toString(): String = "Loaded(newData=$newData)"
}
