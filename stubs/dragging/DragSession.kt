// Stands in for a drag-and-drop session under a made-up name: what is being dragged (null when nothing is).
package dragging

class DragSession(@JvmField val draggedContent: Any?)
