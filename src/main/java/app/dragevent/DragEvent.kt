package app.dragevent

import app.grid.CellStyle
import app.grid.DropTarget

/**
 * What the desktop grid reports while an item is dragged over it.
 */
sealed class DragEvent

data class DragStarted(val source: CellStyle) : DragEvent()

data object DragEnded : DragEvent()

data class DragOverTarget(val source: CellStyle, val target: DropTarget) : DragEvent()

data class DragLeftTarget(val source: CellStyle, val target: DropTarget) : DragEvent()

data class DropOnTarget(val source: CellStyle, val target: DropTarget) : DragEvent()
