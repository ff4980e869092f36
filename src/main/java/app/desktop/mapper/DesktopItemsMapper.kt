/*
 * Maps a page's stored items to UI models one for one, keeping their order. Apps and widgets both
 * get a drag source sized by their spans and keyed by id, plus a single-group menu built through
 * menuItem and itemMenu. Apps also get a launch event tagged with the page index. Widgets also get
 * a resize description from resizeSource, which reads the page's occupancy grid and the configured
 * cell size. One RemoveDesktopItemDto feeds both the Remove entry and the model's removeItemDto
 * field.
 */
package app.desktop.mapper

import app.apps2.AppCardUiModel
import app.apps2.AppIconUiModel
import app.apps2.AppSection
import app.contextmenu.ConfigureWidget
import app.contextmenu.EditItem
import app.contextmenu.OpenAppSettings
import app.contextmenu.RemoveSelectedFromDesktop
import app.contextmenu.ResizeItem
import app.contextmenu.UninstallApp
import app.contextmenu.model.ContextMenuStyle
import app.contextmenu.model.ContextMenuUiModel
import app.contextmenu.model.SimpleContextMenuItem
import app.desktop.item.DesktopAppItemUiModel
import app.desktop.item.DesktopItemId
import app.desktop.item.DesktopItemModel
import app.desktop.item.DesktopWidgetItemUiModel
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.HomeStyleConfig
import app.desktop.model.PageInfo
import app.grid.CellStyle
import app.grid.GridItem
import app.icon.GridPosition
import app.icon.GridSize
import app.icon.IconShape
import app.launcher.AppSource
import app.launcher.LaunchEventDto
import app.launcher.RemoveDesktopItemDto
import app.widget2.ResizeMode
import com.yahoo.launcher.R
import events.LaunchItemEvent
import kotlin.math.ceil
import target.DesktopTarget

/**
 * The UI models of one page's (or the dock's) items, in the page's order. Each carries its drag
 * source, its long-press menu and its launch event; a widget also carries its resize bounds, read
 * against [gridRepresentation] (item ids by [row][column], null for a free cell).
 */
fun buildDesktopItems(
    items: List<PageInfo>,
    source: AppSource,
    pageIndex: Int,
    iconShape: IconShape,
    location: DesktopTarget,
    homeStyleConfig: HomeStyleConfig,
    gridRepresentation: Array<Array<Long?>>,
): List<DesktopItemModel> = items.map { item ->
    val dndSource = CellStyle(item.columnSpan, item.rowSpan, DesktopItemId(item.id))
    // This when has no else branch, so these two cases must cover every PageInfo.
    when (item) {
        is DesktopAppItem -> {
            // An app has no widget id, so the last field is null; the widget branch passes
            // item.widgetId there.
            val removeItemDto = RemoveDesktopItemDto(item.id, item.appInfo.appName, item.packageName, null)
            // An app's menu always holds four entries in this order: app info, uninstall, edit,
            // remove.
            DesktopAppItemUiModel(
                id = item.id,
                name = item.appInfo.appName,
                gridPos = item.gridPos,
                columnSpan = item.columnSpan,
                rowSpan = item.rowSpan,
                packageName = item.packageName,
                dndSource = dndSource,
                contextMenuUiModel = itemMenu(
                    menuItem(R.string.item_context_menu_app_info, R.drawable.settings, OpenAppSettings(item.packageName)),
                    menuItem(R.string.item_context_menu_uninstall, R.drawable.remove, UninstallApp(item.packageName)),
                    menuItem(R.string.home_context_menu_edit, R.drawable.edit, EditItem),
                    menuItem(R.string.item_context_menu_remove, R.drawable.remove, RemoveSelectedFromDesktop(removeItemDto)),
                ),
                removeItemDto = removeItemDto,
                cardModel = AppCardUiModel(
                    AppSection.APP_DRAWER,
                    item.appInfo.appName,
                    AppIconUiModel(item.appInfo.versionCode, item.appInfo.icon, item.packageName, iconShape),
                ),
                // The launch is ranked by the page it sits on; the dock passes -1.
                onClickEvent = LaunchItemEvent(LaunchEventDto(item.packageName, source, pageIndex)),
            )
        }
        is DesktopWidgetItem -> {
            val removeItemDto = RemoveDesktopItemDto(item.id, item.name, item.packageName, item.widgetId)
            // This is computed once and shared by the Resize entry and the model's resizeSource
            // field.
            val resizeSource = resizeSource(item, location, homeStyleConfig, gridRepresentation)
            DesktopWidgetItemUiModel(
                id = item.id,
                name = item.name,
                gridPos = item.gridPos,
                columnSpan = item.columnSpan,
                rowSpan = item.rowSpan,
                packageName = item.packageName,
                dndSource = dndSource,
                contextMenuUiModel = itemMenu(
                    *listOfNotNull(
                        if (item.isConfigurable) {
                            // Configure is added only for configurable widgets. Otherwise
                            // listOfNotNull drops the null, leaving three entries: resize, edit
                            // and remove.
                            menuItem(R.string.item_context_menu_configure, R.drawable.settings, ConfigureWidget(item.widgetId, item.widgetProviderInfo))
                        } else {
                            null
                        },
                        menuItem(R.string.item_context_menu_resize, R.drawable.edit, ResizeItem(resizeSource)),
                        menuItem(R.string.home_context_menu_edit, R.drawable.edit, EditItem),
                        menuItem(R.string.item_context_menu_remove, R.drawable.remove, RemoveSelectedFromDesktop(removeItemDto)),
                    ).toTypedArray()
                ),
                removeItemDto = removeItemDto,
                resizeSource = resizeSource,
                widgetId = item.widgetId,
                widgetProviderInfo = item.widgetProviderInfo,
            )
        }
    }
}

/**
 * Every entry built here is a SimpleContextMenuItem, so the overlay draws it with an icon and a
 * text from resources.
 */
private fun menuItem(textRes: Int, iconRes: Int, action: app.contextmenu.actions.MenuAction) =
    SimpleContextMenuItem(textRes = textRes, iconRes = iconRes, action = action)

/**
 * All entries go into one group with the DESKTOP_ITEM style, whose anchor is ITEM, so the menu
 * opens at the long-pressed cell rather than at the pointer.
 */
private fun itemMenu(vararg entries: SimpleContextMenuItem) =
    ContextMenuUiModel(itemGroups = listOf(entries.toList()), style = ContextMenuStyle.DESKTOP_ITEM)

/**
 * The widget with the spans it may take: from its provider's minimum resize size up to its maximum
 * (the whole grid when the provider gives none), in cells of the configured size; an axis the
 * provider does not resize along keeps its current span.
 */
private fun resizeSource(item: DesktopWidgetItem, location: DesktopTarget, homeStyleConfig: HomeStyleConfig, grid: Array<Array<Long?>>): GridItem {
    // Its horizontal and vertical values are used below as the pixel length of one cell along each
    // axis.
    val cellPx = homeStyleConfig.cellFraction
    val rows = grid.size
    // The row and column counts are the fallback maximum spans. An empty grid gives 0 for both.
    val columns = grid.firstOrNull()?.size ?: 0
    // The pixel size is rounded up to whole cells: 250 px at 100 px per cell gives ceil(2.5) = 3.
    // A pixel size or cell size of zero or less returns the fallback instead.
    fun cells(px: Int, cellSize: Float, fallback: Int) =
        if (px <= 0 || cellSize <= 0f) fallback else ceil(px / cellSize).toInt().coerceAtLeast(1)
    // BOTH counts for both axes. Any other mode leaves an axis at its current span: for example, a
    // HORIZONTAL 2x2 widget keeps a row span of 2 at both minimum and maximum.
    val horizontal = item.resizeMode == ResizeMode.HORIZONTAL || item.resizeMode == ResizeMode.BOTH
    val vertical = item.resizeMode == ResizeMode.VERTICAL || item.resizeMode == ResizeMode.BOTH
    // With no provider minimum, the minimum span falls back to a single cell.
    val minSpan = GridPosition(
        if (horizontal) cells(item.rawMinResizeSizePx.first, cellPx.horizontal, 1) else item.columnSpan,
        if (vertical) cells(item.rawMinResizeSizePx.second, cellPx.vertical, 1) else item.rowSpan,
    )
    // With no provider maximum, the widget may grow to the grid's full column or row count.
    val maxSpan = GridSize(
        if (horizontal) cells(item.rawMaxResizeSizePx.first, cellPx.horizontal, columns) else item.columnSpan,
        if (vertical) cells(item.rawMaxResizeSizePx.second, cellPx.vertical, rows) else item.rowSpan,
    )
    // Null cells are copied into the grid as 0L. The minimum spans go into suggestedPosInGrid and
    // the maximum spans into suggestedSizeInGrid.
    return GridItem(
        id = item.id,
        grid = grid.map { row -> row.map { it ?: 0L } },
        desiredGridPos = GridPosition(item.gridPos.first, item.gridPos.second),
        currentSpan = GridSize(item.columnSpan, item.rowSpan),
        suggestedPosInGrid = minSpan,
        suggestedSizeInGrid = maxSpan,
        cellSize = homeStyleConfig.cellSizeDp,
        location = location,
        appWidgetId = item.widgetId,
    )
}
