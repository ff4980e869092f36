// Stands in for an R8-merged lambda (obfuscated name r6.s_2: a kind and a view model). Kind 14 is the wallpaper
// screen's resume handler: it reloads the user's photos when the photo permission is granted.
package r6

class s_2(private val kind: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            14 -> {
                val viewModel = target as app.wallpaper3.WallpaperViewModel
                val permission = viewModel.photoAccessDelegate.getPermissionState()
                viewModel.updateState { it.copy(photoPermission = permission) }
                if (permission == app.media.PhotoPermissionState.FULL) viewModel.loadPhotos()
            }
            else -> throw IllegalStateException("No lambda for kind $kind")
        }
    }
}
