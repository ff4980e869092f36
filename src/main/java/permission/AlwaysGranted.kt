package permission

import android.os.Build

/**
 * A permission that is not yet a runtime permission on this Android version is held from install:
 * notifications before API 33, media images before API 33, the partial photo picker before API 34.
 */
fun isAlwaysGranted(type: PermissionType): Boolean = when (type) {
    PermissionType.NOTIFICATIONS, PermissionType.IMAGES -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    PermissionType.PHOTO_PICKER -> Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    else -> false
}
