package app.widget.state

import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo

/**
 * The installed widgets grouped by app, as the repository last loaded them; timestamp is when
 * this state was made, which decides whether a load may reuse it.
 */
abstract class DomainWidgetMap(val data: Map<WidgetAppInfo, List<WidgetInfo>>) {
    val timestamp: Long = System.currentTimeMillis()
}
