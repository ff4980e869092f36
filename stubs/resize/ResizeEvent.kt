// Stands in for the widget-resize request (made-up name): the size asked for, in grid cells.
package resize

data class ResizeEvent(@JvmField val width: Int, @JvmField val height: Int)
