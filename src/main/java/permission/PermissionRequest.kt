/*
 * Keeps one pending result callback and launches the permission request through
 * activityResultLauncher, which must be assigned before any request that is not always granted.
 */
package permission

import androidx.activity.result.ActivityResultLauncher

class PermissionRequest{

    var pendingCallback: ((Boolean) -> Any?)? = null

    lateinit var activityResultLauncher: ActivityResultLauncher<String>

    public fun requestPermission(type : PermissionType, listener: (Boolean) -> Any?) {
       pendingCallback = listener

        if(isAlwaysGranted(type)){
            val callback = pendingCallback
            pendingCallback = null
            callback?.invoke(true)
        }else{
            // An unmapped type launches nothing and leaves the callback pending.
            PermissionChecker2.permissionNames[type]?.let { activityResultLauncher.launch(it) }
        }
    }
}
