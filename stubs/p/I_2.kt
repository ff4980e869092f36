// Stands in for androidx.collection's MutableScatterSet (obfuscated name): d adds, j removes, b
// tells whether it is empty.
package p

class I_2<T> {
    private val items = LinkedHashSet<T>()

    fun d(item: T): Boolean = items.add(item)

    fun j(item: T): Boolean = items.remove(item)

    fun b(): Boolean = items.isEmpty()
}
