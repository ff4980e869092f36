// Stands in for the UI toolkit's paint blend-mode setter under a made-up name: the toolkit's blend
// mode codes run in the order of android.graphics.BlendMode.
package graphics

import android.graphics.BlendMode
import android.graphics.Paint

object BlendModeHelper {
    fun apply(paint: Paint, mode: Int) {
        paint.blendMode = BlendMode.values().getOrElse(mode) { BlendMode.SRC_OVER }
    }
}
