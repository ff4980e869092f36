package app.dragdrop

/**
 * What DesktopDragAndDropViewModel emits for the desktop to act on (EventCollector kind 3).
 */
sealed class DragAndDropAction

/** The event classes beside this file extend it under this name. */
typealias DesktopState = DragAndDropAction

data object DragStartedEvent : DragAndDropAction()

data object CancelDragAndDrop : DragAndDropAction()
