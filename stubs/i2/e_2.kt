// Stands in for the image loader's byte-buffer source metadata (i2.e_2) under its shrunk name:
// the buffer an image source was read from.
package i2

import java.nio.ByteBuffer

class e_2(@JvmField val a: ByteBuffer) : O4.a_2()
