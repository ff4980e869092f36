/*
 * Holds one app placed on a desktop grid and exposes its own fields through the DesktopItemModel
 * properties, so grid code can treat it like other desktop items.
 */
package app.desktop.item

import app.apps2.AppCardUiModel
import app.contextmenu.model.ContextMenuUiModel
import app.launcher.RemoveDesktopItemDto
import events.LaunchItemEvent as ClickEvent
import app.grid.CellStyle
import app.grid.GridItem

data class DesktopAppItemUiModel(
    override val id: Long,
    val name: String,
    val gridPos: Pair<Int, Int>,
    val columnSpan: Int,
    val rowSpan: Int,
    val packageName: String,
    val dndSource: CellStyle,
    val contextMenuUiModel: ContextMenuUiModel,
    val removeItemDto: RemoveDesktopItemDto,
    // App items are never resized, so there is no resize source
    val resizeSource: GridItem? = null,
    val cardModel: AppCardUiModel,
    val onClickEvent: ClickEvent,
) : DesktopItemModel() {

    /**
     * The number of columns the item covers; rank below gives its row count.
     */
    override val span: Int
        get() = columnSpan

    override val rank: Int
        get() = rowSpan

    /**
     * Returns the package name, not the name field.
     */
    override val title: String
        get() = packageName

    /**
     * Null unless a resizeSource is passed, since that parameter defaults to null.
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
