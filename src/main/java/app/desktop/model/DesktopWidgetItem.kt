/*
 * Describes one widget on a desktop page; as a PageInfo it can sit in a DesktopPage's items,
 * giving its grid position, spans and bound widget id.
 */
package app.desktop.model

import android.appwidget.AppWidgetProviderInfo
import app.widget2.ResizeMode
import java.time.OffsetDateTime

/**
 * Data class equality compares every field, widgetProviderInfo included.
 */
data class DesktopWidgetItem(
    override val id: Long,
    val name: String,
    override val gridPos: Pair<Int, Int>,
    override val columnSpan: Int,
    override val rowSpan: Int,
    val packageName: String,
    val type: WidgetType,
    val created: OffsetDateTime,
    val updated: OffsetDateTime,
    val isConfigurable: Boolean,
    val resizeMode: ResizeMode,
    val rawMinSizePx: Pair<Int, Int>,
    val rawMinResizeSizePx: Pair<Int, Int>,
    val rawMaxResizeSizePx: Pair<Int, Int>,
    val widgetId: Int,
    val widgetProviderInfo: AppWidgetProviderInfo,
) : PageInfo()
