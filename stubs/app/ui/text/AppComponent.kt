// Stand-in for Compose's text paint alpha helper, which R8 merged under the made-up name app.ui.text.AppComponent:
// sets a paint's alpha from a fraction, leaving it as it is for NaN; with the emoji font state's fallback.
package app.ui.text

import android.graphics.Paint

object AppComponent {
    @JvmStatic fun applyAlpha(paint: Paint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255)
    }

    /** The emoji font's load state while no emoji loader is set up: never loaded. */
    @JvmField val fallback: Q.Y0_2<Boolean> = R0.j_2(false)
}
