package app.contextmenu.events

import app.contextmenu.actions.MenuAction

/**
 * Called when menu item is clicked.
 *
 * @param action Desktop action
 */
data class OnAppContextMenuItemClicked(
    val action: MenuAction,
) : DesktopState()
