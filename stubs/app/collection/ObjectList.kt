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
}
