// Stands in for the Compose compiler's restart lambda of UiHelpers.CaptureContainer (obfuscated name
// app.apps2.K_2): reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package app.apps2

import android.graphics.Bitmap
import app.compose.util2.UiHelpers

class K_2(
    private val modifier: c0.o,
    private val enabled: Boolean,
    private val deliverScreenshot: (Bitmap) -> Unit,
    private val content: Y.a_2,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        UiHelpers.CaptureContainer(modifier, enabled, deliverScreenshot, content, composer as Q.o, changed or 1)
}
