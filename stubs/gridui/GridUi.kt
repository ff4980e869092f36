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
}
