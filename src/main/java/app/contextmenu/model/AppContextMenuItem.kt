package app.contextmenu.model

import app.contextmenu.actions.MenuAction
import java.io.Serializable

/**
 * One entry of a context menu and what choosing it does.
 */
abstract class AppContextMenuItem : Serializable {
    abstract val action: MenuAction
}

/** A run of entries drawn together, between separators. */
typealias AppContextMenuItemGroup = List<AppContextMenuItem>
