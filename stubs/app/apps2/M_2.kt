// Stands in for UiHelpers.CaptureContainer's capture effect (obfuscated name app.apps2.M_2): while enabled, takes
// the layer's picture in the composition's scope and hands the bitmap on. The stand-in renderer records no layer,
// so only a layer that already holds an image (j0.e_2) yields one.
package app.apps2

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class M_2(
    private val enabled: Boolean,
    private val layer: Any?,
    private val coroutineScope: CoroutineScope,
    private val deliverScreenshot: (Bitmap) -> Unit,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        if (enabled) {
            coroutineScope.launch {
                val image = layer as? j0.e_2
                if (image != null) deliverScreenshot(image.a)
            }
        }
        return Unit
    }
}
