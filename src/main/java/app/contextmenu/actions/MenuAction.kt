package app.contextmenu.actions

import java.io.Serializable

/**
 * What a context menu entry does when chosen; ContextMenuViewModel carries it out.
 */
abstract class MenuAction : Serializable

/** Opening one of an app's shortcuts. */
abstract class ShortcutAction : MenuAction()
