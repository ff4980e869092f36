// Stand-in for the Compose runtime's MutableVector (obfuscated S.d_2): a growable array the node walks use as a
// stack; b adds, p removes at an index, n() tells whether it holds anything, i is its size.
package S

class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var i: Int = 0

    /** add */
    fun b(element: T?): Boolean {
        if (i == a.size) a = a.copyOf(maxOf(1, a.size * 2))
        a[i++] = element
        return true
    }

    /** isNotEmpty */
    fun n(): Boolean = i != 0

    /** removeAt */
    fun p(index: Int): T? {
        if (index < 0 || index >= i) throw IndexOutOfBoundsException("Index $index, size $i")
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, i - index - 1)
        a[--i] = null
        return removed
    }

    /** remove */
    fun o(element: T?): Boolean {
        for (index in 0 until i) {
            if (a[index] == element) {
                p(index)
                return true
            }
        }
        return false
    }
}
