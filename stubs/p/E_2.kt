// Stands in for androidx.collection's MutableScatterMap (obfuscated name): slots in groups of
// eight, a control byte per slot in a (below 128 when the slot is taken), keys in b and values in c.
package p

class E_2<K, V> {
    @JvmField var a = LongArray(2) { EMPTY_GROUP }
    @JvmField var b = arrayOfNulls<Any?>(8)
    @JvmField var c = arrayOfNulls<Any?>(8)

    private fun taken(index: Int): Boolean = ((a[index shr 3] ushr ((index and 7) * 8)) and 0xffL) < 128L

    private fun mark(index: Int, taken: Boolean) {
        val shift = (index and 7) * 8
        val cleared = a[index shr 3] and (0xffL shl shift).inv()
        a[index shr 3] = cleared or ((if (taken) 0L else 0x80L) shl shift)
    }

    private fun find(key: Any?): Int = b.indices.firstOrNull { taken(it) && b[it] == key } ?: -1

    /** The key's slot, or the inverse of the slot reserved for it. */
    fun e(key: Any?): Int {
        val found = find(key)
        if (found >= 0) return found
        var free = b.indices.firstOrNull { !taken(it) }
        if (free == null) {
            free = b.size
            grow()
        }
        mark(free, true)
        b[free] = key
        return free.inv()
    }

    private fun grow() {
        val size = b.size * 2
        b = b.copyOf(size)
        c = c.copyOf(size)
        a = LongArray(size / 8 + 1) { if (it < a.size - 1) a[it] else EMPTY_GROUP }
    }

    @Suppress("UNCHECKED_CAST")
    fun b(key: Any?): V? = find(key).let { if (it >= 0) c[it] as V? else null }

    fun g(key: Any?) {
        val index = find(key)
        if (index >= 0) h(index)
    }

    fun h(index: Int) {
        mark(index, false)
        b[index] = null
        c[index] = null
    }

    private companion object {
        const val EMPTY_GROUP = -9187201950435737472L
    }

    /** containsKey */
    fun a(key: Any?): Boolean = find(key) >= 0

    /** set(key, value) */
    fun i(key: Any?, value: V) {
        val index = e(key)
        c[if (index < 0) index.inv() else index] = value
    }

    /** clear */
    fun c() {
        for (index in b.indices) if (taken(index)) h(index)
    }

    /** size */
    val e: Int get() = b.indices.count { taken(it) }
}
