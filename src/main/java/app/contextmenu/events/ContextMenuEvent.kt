package app.contextmenu.events

/**
 * What the context menu reports to ContextMenuViewModel.handleEvent.
 */
abstract class ContextMenuEvent

/** The events beside this file extend it under this name. */
typealias DesktopState = ContextMenuEvent
