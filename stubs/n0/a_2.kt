// Stands in for Compose UI's BitmapPainter under its obfuscated name (n0.a_2): paints the part of an image bitmap
// at srcOffset of srcSize (both packed), with w as its filter quality. The stand-in renderer paints nothing.
package n0

class a_2(@JvmField val image: j0.e_2, @JvmField val srcOffset: Long, @JvmField val srcSize: Long) {
    @JvmField var w: Int = 1
}
