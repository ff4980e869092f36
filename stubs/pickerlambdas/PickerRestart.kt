// Stands in for the Compose compiler's restart lambda of AppUtils.photoPicker (made-up name; kind 12
// of an R8-merged lambda).
package pickerlambdas

import app.media.PhotoPermissionState
import app.ui.lambda.Composer
import app.util3.AppUtils

class PickerRestart(
    private val permissionState: PhotoPermissionState,
    private val photoUris: List<*>,
    private val onPhotosPicked: Function1<*, *>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        AppUtils.photoPicker(permissionState, photoUris, onPhotosPicked, composer as Composer, changed or 1)
}
