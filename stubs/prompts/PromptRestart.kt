// Stands in for the Compose compiler's restart lambda of AppUtils.photoPermissionPrompt (made-up name;
// kind 21 of an R8-merged lambda).
package prompts

import app.media.PhotoPermissionState
import app.ui.lambda.Composer
import app.util3.AppUtils

class PromptRestart(
    private val changed: Int,
    private val kind: Int,
    private val permissionState: PhotoPermissionState,
    private val onRequestPermission: Function1<*, *>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        AppUtils.photoPermissionPrompt(permissionState, onRequestPermission, composer as Composer, changed or 1)
}
