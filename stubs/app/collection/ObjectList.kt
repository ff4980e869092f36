// Stands in for the collection library's growable object list under a made-up name: items and size are read
// directly by its users.
package app.collection

class ObjectList {
    @JvmField var items: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun add(element: Any?): Boolean {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = element
        return true
    }

    fun contains(element: Any?): Boolean {
        for (i in 0 until size) if (items[i] == element) return true
        return false
    }

    fun removeAt(index: Int): Any? {
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }
}
