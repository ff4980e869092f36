// Stand-in for Compose foundation's drag-and-drop source (obfuscated package v): the scope a source's drag handler
// is given. d is its pointer input scope, i the source node with its drag decoration, e the drag-and-drop node
// whose owner starts the transfer.
package v

class b_2(@JvmField val d: u0.w_2, @JvmField val i: DragAndDropSourceNode, @JvmField val e: f0.h_2)

/** DragAndDropSourceNode: D draws the dragged item's decoration. */
class DragAndDropSourceNode(@JvmField val D: Function1<*, *>)
