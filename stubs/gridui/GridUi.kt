// Stands in for an R8-merged class of Compose geometry and UI helpers under a made-up name.
package gridui

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

object GridUi {
    /** Rounds each edge to the nearest pixel. */
    @JvmStatic
    fun toIntRect(rect: RectF): Rect =
        Rect(rect.left.roundToInt(), rect.top.roundToInt(), rect.right.roundToInt(), rect.bottom.roundToInt())

    /** The grid cell box an item is placed in (column, row, span, z-index): composes the item's content. */
    @JvmStatic
    fun container(column: Int, row: Int, span: Int, zIndex: Float, modifier: c0.o, content: Any?, composer: Q.o,
                  changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
}
