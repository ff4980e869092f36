package app.desktop.mapping

import app.desktop.entity.DesktopItemEntity
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.PageInfo
import app.desktop.model.WidgetType
import app.info.AppInfo
import app.widget2.ResizeMode
import app.widget2.WidgetInfo

/**
 * The stored item as the home screen shows it, or null when its app or widget is no longer
 * installed (or its type is unknown).
 */
fun toDesktopItem(
    item: DesktopItemEntity,
    appInfo: AppInfo?,
    widgetInfo: WidgetInfo?,
    column: Int,
    row: Int
): PageInfo? = when (item.type) {
    "APP" -> appInfo?.let {
        DesktopAppItem(
            item.uid, Pair(column, row), item.columnSpan, item.rowSpan, item.packageName, it,
            item.createdTimestamp, item.updatedTimestamp
        )
    }
    "WIDGET" -> widgetInfo?.let {
        val provider = it.appWidgetProviderInfo
        DesktopWidgetItem(
            id = item.uid,
            name = it.name,
            gridPos = Pair(column, row),
            columnSpan = item.columnSpan,
            rowSpan = item.rowSpan,
            packageName = item.packageName,
            type = WidgetType.APP_WIDGET,
            created = item.createdTimestamp,
            updated = item.updatedTimestamp,
            isConfigurable = it.isConfigurable,
            resizeMode = ResizeMode.of(provider.resizeMode),
            rawMinSizePx = it.minSizePx,
            rawMinResizeSizePx = Pair(provider.minResizeWidth, provider.minResizeHeight),
            rawMaxResizeSizePx = Pair(provider.maxResizeWidth, provider.maxResizeHeight),
            widgetId = item.widgetId ?: 0,
            widgetProviderInfo = provider,
        )
    }
    else -> null
}

/**
 * rows x columns cells, each holding the id of the item covering it (its span included), or null.
 * Cells outside the grid are left out.
 */
fun toItemGrid(items: List<PageInfo>, columns: Int, rows: Int): Array<Array<Long?>> {
    val grid = Array(rows) { arrayOfNulls<Long>(columns) }
    for (item in items) {
        for (row in item.gridPos.second until item.gridPos.second + item.rowSpan) {
            for (column in item.gridPos.first until item.gridPos.first + item.columnSpan) {
                if (row in 0 until rows && column in 0 until columns) grid[row][column] = item.id
            }
        }
    }
    return grid
}
