/*
 * Holds one widget placed on a desktop grid, with its widget id and provider info, and exposes its
 * fields through DesktopItemModel in the same way app items do.
 */
package app.desktop.item

import android.appwidget.AppWidgetProviderInfo
import app.contextmenu.model.ContextMenuUiModel
import app.launcher.RemoveDesktopItemDto
import app.grid.CellStyle
import app.grid.GridItem

/**
 * widgetProviderInfo is marked Transient, so Java serialization skips it and it is null after
 * deserializing.
 */
data class DesktopWidgetItemUiModel(
    override val id: Long,
    val name: String,
    val gridPos: Pair<Int, Int>,
    val columnSpan: Int,
    val rowSpan: Int,
    val packageName: String,
    val dndSource: CellStyle,
    val contextMenuUiModel: ContextMenuUiModel,
    val removeItemDto: RemoveDesktopItemDto,
    val resizeSource: GridItem,
    val widgetId: Int,
    @Transient val widgetProviderInfo: AppWidgetProviderInfo?,
) : DesktopItemModel() {

    override val span: Int
        get() = columnSpan

    override val rank: Int
        get() = rowSpan

    /**
     * Returns the package name rather than the name field.
     */
    override val title: String
        get() = packageName

    /**
     * Unlike app items, widgets always carry a resize source, so this is never null.
     */
    override val appInfo: GridItem?
        get() = resizeSource

    override val bounds: CellStyle
        get() = dndSource

    override val offset: Pair<Int, Int>
        get() = gridPos

    override val location: ContextMenuUiModel
        get() = contextMenuUiModel

    override val icon: RemoveDesktopItemDto
        get() = removeItemDto
}
