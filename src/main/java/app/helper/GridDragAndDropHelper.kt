package app.helper

/**
 * Handed to DesktopDragAndDropViewModel by DI; the view model keeps it but calls nothing on it.
 */
class GridDragAndDropHelper
