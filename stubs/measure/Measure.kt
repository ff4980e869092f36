// Stands in for Compose UI's measuring types under the made-up names of package measure, as the painter
// modifier (graphics.painter.PainterModifier) measures with them: the child it measures (Measurable), what that
// gives (Placeable), the scope whose layout() makes the result (MeasureScope, MeasureResult), and the content
// scale with its size scaling (ContentScale, LayoutUtils). Sizes and scale factors are two floats packed as i0 packs.
package measure

/** A measured child: its size, and where it was placed. */
abstract class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x = 0
    @JvmField var y = 0

    fun place(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}

/** A child to measure: its intrinsic sizes and its measurement under packed constraints. */
interface Measurable {
    fun measure(constraints: Long): Placeable
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

/** The size a layout took and the block that places its children. */
class MeasureResult(@JvmField val width: Int, @JvmField val height: Int, @JvmField val placement: Function1<*, *>)

interface MeasureScope {
    companion object {
        /** layout(width, height) { placement }: the result of a measure pass. */
        @JvmStatic
        fun layout(scope: MeasureScope, width: Int, height: Int, placement: Function1<*, *>): MeasureResult =
            MeasureResult(width, height, placement)
    }
}

/** How content of one size is scaled into another: the packed x and y factors. */
fun interface ContentScale {
    fun scaleFactor(srcSize: Long, dstSize: Long): Long
}

object LayoutUtils {
    /** The size times the factor, each axis on its own. */
    @JvmStatic
    fun scaleSize(size: Long, scaleFactor: Long): Long =
        i0.packFloats(i0.unpackX(size) * i0.unpackX(scaleFactor), i0.unpackY(size) * i0.unpackY(scaleFactor))
}
