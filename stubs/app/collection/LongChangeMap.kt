// Stands in for Compose UI's pointer-change map (a LongSparseArray of PointerInputChange) under a made-up
// name: the changes of one event by pointer id, in insertion order.
package app.collection

import app.event.PointerChange

class LongChangeMap {
    @JvmField val changes = LinkedHashMap<Long, PointerChange>()

    val size: Int get() = changes.size

    fun put(change: PointerChange) {
        changes[change.id] = change
    }

    operator fun get(id: Long): PointerChange? = changes[id]
}
