// Stand-in for Compose's text paint alpha helper, which R8 merged under the made-up name app.ui.text.AppComponent:
// sets a paint's alpha from a fraction, leaving it as it is for NaN.
package app.ui.text

import android.graphics.Paint

object AppComponent {
    @JvmStatic fun applyAlpha(paint: Paint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255)
    }
}
