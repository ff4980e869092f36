// Stands in for Compose's MutableVector under a made-up package: a growable array list.
package vectors

class MutableVector<T>(initial: Array<T?>) {
    private val items = ArrayList<T?>(initial.size)

    val size: Int get() = items.size

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun addAll(index: Int, elements: Collection<T?>): Boolean = items.addAll(index, elements)

    fun removeAt(index: Int): T? = items.removeAt(index)
}
