// Stands in for the grid's resize state under a made-up name: the item being resized, if any.
package resizing

import griditems.DraggedGridItem

class ResizeState(@JvmField val target: DraggedGridItem?)
