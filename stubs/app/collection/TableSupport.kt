// Stands in for the collection library's hash-table helpers under a made-up name: the shared metadata of an
// empty table (all empty, sentinel first) and the load limit of a capacity (7/8 of it).
package app.collection

object TableSupport {
    @JvmField val EMPTY_METADATA = longArrayOf(-0x7f7f7f7f7f7f7f01L, -0x7f7f7f7f7f7f7f80L)

    @JvmStatic
    fun loadedCapacity(capacity: Int): Int = if (capacity == 7) 6 else capacity - capacity / 8
}
