// Stands in for the emoji library's metadata list (obfuscated A1.b_2): the font's embedded emoji table as read
// from its 'meta' entry; r is the buffer read from, d the root offset, e the vtable offset and i its size.
package A1

import java.nio.ByteBuffer

class b_2 {
    @JvmField var r: ByteBuffer? = null
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var i: Short = 0
}
