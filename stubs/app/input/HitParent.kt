// Stands in for Compose UI's hit-path NodeParent under a made-up name: the hit nodes below it, which an
// event is cached on, dispatched through and cleaned up after.
package app.input

import app.collection.LongChangeMap
import app.collection.ObjectList
import app.event.InputEvent
import app.geometry.Coordinates

open class HitParent {
    @JvmField val children = ObjectList()

    /** Caches on each child the changes it sees; true when any child sees one. */
    open fun buildCache(changes: LongChangeMap, coordinates: Coordinates, event: InputEvent, inBounds: Boolean): Boolean {
        var any = false
        for (i in 0 until children.size) {
            any = (children.items[i] as HitNode).buildCache(changes, coordinates, event, inBounds) || any
        }
        return any
    }

    /** After an event: children whose pointers are all lifted leave the path. */
    open fun cleanUp(event: InputEvent) {
        var i = children.size - 1
        while (i >= 0) {
            val child = children.items[i] as HitNode
            child.cleanUp(event)
            if (child.pointerIds.isEmpty()) children.removeAt(i)
            i--
        }
    }
}
