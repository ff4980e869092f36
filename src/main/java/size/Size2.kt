package size

/**
 * A size made of a width and a height.
 *
 * @param width The width of the size.
 * @param height The height of the size.
 */
class Size2(
    val width: Dimension,
    val height: Dimension,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Hash mixes both dimensions with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * ZERO is undefined in both dimensions, not a measured size of zero.
         */
        val ZERO = Size2(UndefinedDimension, UndefinedDimension)
        @JvmField val c = ZERO // the image loader's Size.ORIGINAL under its shrunk name
        val ORIGINAL = ZERO // and under the name the memory cache reads it by
    }
}
