// Stands in for an R8-merged click lambda under a made-up name: kind 13 opens the photo picker for
// images through the launcher it wraps.
package launchers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class LauncherLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function0<Unit> {
    override fun invoke() {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        (target as ActivityResultLauncher<Any?>).launch(request)
    }
}
