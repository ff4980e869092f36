// Stands in for emoji2's emoji metadata (obfuscated name): c holds the cached glyph check; c()
// reads the metadata item.
package z1

import java.nio.ByteBuffer

class r_2(private val item: Item = Item()) {
    /** A metadata table entry: a(field) gives the field's offset, r the buffer, d the position. */
    class Item(@JvmField val r: Any? = ByteBuffer.allocate(0), @JvmField val d: Int = 0) {
        fun a(field: Int): Int = 0
    }

    @JvmField
    var c = 0

    fun c(): Item = item
}
