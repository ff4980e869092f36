// Stands in for the collection library's long-keyed hash map under a made-up name, with the same storage its
// users read and clear directly: one metadata byte per slot (0x80 empty, below 0x80 occupied, 0xFF the
// sentinel at index capacity) packed eight to a word, parallel keys and values, a capacity of 2^n - 1 and the
// number of inserts left before it grows.
package app.collection

class LongObjectTable {
    @JvmField var metadata: LongArray = TableSupport.EMPTY_METADATA
    @JvmField var keys = LongArray(0)
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var capacity = 0
    @JvmField var size = 0
    @JvmField var growthLimit = 0

    init {
        allocate(7)
    }

    fun get(key: Long): Any? {
        val slot = find(key)
        return if (slot >= 0) values[slot] else null
    }

    fun put(key: Long, value: Any?) {
        val slot = find(key)
        if (slot >= 0) {
            values[slot] = value
            return
        }
        if (growthLimit == 0) grow()
        insert(key, value)
    }

    private fun hash(key: Long): Int {
        val h = (key xor (key ushr 32)).toInt() * -0x3361d2af
        return h xor (h shl 16)
    }

    private fun byteAt(slot: Int): Int = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()

    private fun setByte(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = (metadata[slot shr 3] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun find(key: Long): Int {
        var slot = (hash(key) ushr 7).mod(capacity)
        while (true) {
            val b = byteAt(slot)
            if (b == 0x80) return -1
            if (b < 0x80 && keys[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
    }

    private fun insert(key: Long, value: Any?) {
        var slot = (hash(key) ushr 7).mod(capacity)
        while (byteAt(slot) < 0x80) slot = (slot + 1) % capacity
        setByte(slot, hash(key) and 0x7f)
        keys[slot] = key
        values[slot] = value
        size++
        growthLimit--
    }

    private fun allocate(newCapacity: Int) {
        capacity = newCapacity
        metadata = LongArray((newCapacity + 1 + 7 + 7) / 8)
        kotlin.collections.u_2.n(metadata)
        setByte(newCapacity, 0xff)
        keys = LongArray(newCapacity)
        values = arrayOfNulls(newCapacity)
        size = 0
        growthLimit = TableSupport.loadedCapacity(newCapacity)
    }

    private fun grow() {
        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity
        allocate(oldCapacity * 2 + 1)
        for (slot in 0 until oldCapacity) {
            val b = ((oldMetadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()
            if (b < 0x80) insert(oldKeys[slot], oldValues[slot])
        }
    }
}
