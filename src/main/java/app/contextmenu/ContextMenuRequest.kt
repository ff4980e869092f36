package app.contextmenu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.contextmenu.model.ContextMenuUiModel

/**
 * Details of a request to show a context menu.
 *
 * @param model The items to show in the menu.
 * @param position The position of the item that the menu originates from.
 * @param size The size of the item that the menu originates from.
 * @param shortcutSpec The specifications of a shortcut, if the menu request was for one.
 */
data class ContextMenuRequest(
    val model: ContextMenuUiModel,
    val position: Offset,
    val size: IntSize,
    val shortcutSpec: ShortcutSpec?,
)
