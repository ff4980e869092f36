/*
 * Widget state after a failed or rejected load, keeping the error together with the data held
 * before it.
 */
package app.widget.state

import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo

internal data class ErrorState(
    val error: Throwable,
    val previousData: Map<WidgetAppInfo, List<WidgetInfo>>
) : DomainWidgetMap(previousData) {

    override fun toString(): String = "Error(error=$error, previousData=$previousData)"
}
