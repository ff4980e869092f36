// Stands in for the permission prompt's click lambda under a made-up name: asks for the photo permission,
// handing the current permission state to the request callback.
package picker

@Suppress("UNCHECKED_CAST")
class PermissionClickLambda(
    @JvmField val permissionState: Any?,
    @JvmField val onRequestPermission: Function1<*, *>
) : Function0<Unit> {
    override fun invoke() {
        (onRequestPermission as Function1<Any?, Any?>).invoke(permissionState)
    }
}
