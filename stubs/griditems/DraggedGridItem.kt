// Stands in for the dragged content of a grid drag under a made-up name: the id of the item being dragged.
package griditems

class DraggedGridItem(@JvmField val itemId: Long)
