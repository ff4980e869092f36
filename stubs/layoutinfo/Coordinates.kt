// Stands in for Compose's LayoutCoordinates helpers under a made-up name: the stand-in's coordinates
// are a node's window bounds.
package layoutinfo

import android.graphics.RectF

object Coordinates {
    @JvmStatic
    fun boundsInWindow(coordinates: RectF): RectF = RectF(coordinates)
}
