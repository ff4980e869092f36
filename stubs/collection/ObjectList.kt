// Stands in for the collection library's ObjectList under made-up names (package collection): a growable list
// whose backing array and size its users read and reset directly.
package collection

abstract class ObjectListBase(initialCapacity: Int) {
    @JvmField var elements: Array<Any?> = arrayOfNulls(initialCapacity)
    @JvmField var size: Int = 0
}

class ObjectList(initialCapacity: Int) : ObjectListBase(initialCapacity) {
    fun add(element: Any?): Boolean {
        if (size == elements.size) elements = elements.copyOf(maxOf(1, size * 2))
        elements[size++] = element
        return true
    }
}
