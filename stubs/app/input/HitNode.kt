// Stands in for Compose UI's hit-path Node under a made-up name: one pointer-input target on the path,
// the pointer ids that reach it and the changes of the event being dispatched.
package app.input

import app.anim.TargetNode
import app.collection.LongChangeMap
import app.collection.ObjectList
import app.event.InputEvent
import app.event.PointerChange
import app.geometry.Coordinates

class HitNode(@JvmField val target: TargetNode) : HitParent() {
    @JvmField var isRetained = false
    @JvmField val pointerIds = LinkedHashSet<Long>()
    private val relevantChanges = LinkedHashMap<Long, PointerChange>()

    override fun buildCache(changes: LongChangeMap, coordinates: Coordinates, event: InputEvent, inBounds: Boolean): Boolean {
        relevantChanges.clear()
        for ((id, change) in changes.changes) {
            if (id in pointerIds) relevantChanges[id] = change
        }
        if (relevantChanges.isEmpty()) return false
        super.buildCache(changes, coordinates, event, inBounds)
        return true
    }

    /** Initial pass down the path, then the main pass back up. */
    fun dispatchMain(event: InputEvent, inBounds: Boolean): Boolean {
        if (relevantChanges.isEmpty()) return false
        target.onPointerEvent(relevantChanges.values.toList(), 0)
        for (i in 0 until children.size) (children.items[i] as HitNode).dispatchMain(event, inBounds)
        target.onPointerEvent(relevantChanges.values.toList(), 1)
        return true
    }

    /** Final pass down the path. */
    fun dispatchFinal(event: InputEvent): Boolean {
        if (relevantChanges.isEmpty()) return false
        target.onPointerEvent(relevantChanges.values.toList(), 2)
        for (i in 0 until children.size) (children.items[i] as HitNode).dispatchFinal(event)
        return true
    }

    /** Drops [pointerId] here and below unless this node is among the nodes it now hits. */
    fun prune(pointerId: Long, nodes: ObjectList?) {
        if (nodes == null || !nodes.contains(this)) {
            pointerIds.remove(pointerId)
            relevantChanges.remove(pointerId)
        }
        for (i in 0 until children.size) (children.items[i] as HitNode).prune(pointerId, nodes)
    }

    override fun cleanUp(event: InputEvent) {
        for ((id, change) in relevantChanges) {
            if (!change.pressed) pointerIds.remove(id)
        }
        relevantChanges.clear()
        isRetained = false
        super.cleanUp(event)
    }
}
