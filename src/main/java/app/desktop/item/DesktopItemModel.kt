/*
 * A serializable abstract desktop item whose subclasses supply every property; it answers
 * griditems.GridItem's id, column, row and span queries from its own id, offset and span.
 */
package app.desktop.item

import app.contextmenu.model.ContextMenuUiModel
import app.grid.CellStyle
import app.grid.GridItem
import app.launcher.RemoveDesktopItemDto
import java.io.Serializable

abstract class DesktopItemModel : Serializable, griditems.GridItem {
    abstract val span: Int

    abstract val location: ContextMenuUiModel

    abstract val bounds: CellStyle

    abstract val offset: Pair<Int, Int>

    abstract val id: Long

    abstract val title: String

    abstract val icon: RemoveDesktopItemDto

    abstract val appInfo: GridItem?

    abstract val rank: Int

    /** The grid's item: its id, the cell it starts at (column, row) and its span. */
    override fun itemId(): Long = id
    /**
     * offset holds (column, row), so first is the column and second the row.
     */
    override fun column(): Int = offset.first
    override fun row(): Int = offset.second
    override fun span(): Int = span
}
