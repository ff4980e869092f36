// Stands in for Compose UI's IntSize packing under a made-up name: width in the high 32 bits, height in the low.
package pack

object ComposeLayout {
    @JvmStatic fun packIntSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
