/*
 * Maps each PermissionType to an Android manifest permission and answers two questions about it:
 * whether it is granted, checked with ContextCompat.checkSelfPermission against the held Context,
 * and whether a rationale should be shown, which needs a live activity from the registry. Types
 * accepted by isAlwaysGranted short-circuit both answers. PermissionRequest reads the same
 * permissionNames map to choose the permission string it launches.
 */
package permission

import app.activityresult.ComponentActivityRegister
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException

class PermissionChecker2(
    public val registry: ComponentActivityRegister,
    private val context: Context
) :
    PermissionChecker {

    companion object{
        val permissionNames = mapOf(
            PermissionType.CAMERA to Manifest.permission.CAMERA,
            PermissionType.NOTIFICATIONS to Manifest.permission.POST_NOTIFICATIONS,
            PermissionType.CALENDAR to Manifest.permission.READ_CALENDAR,
            PermissionType.CONTACTS to Manifest.permission.READ_CONTACTS,
            PermissionType.LOCATION to Manifest.permission.ACCESS_COARSE_LOCATION,
            PermissionType.PHONE to Manifest.permission.READ_PHONE_STATE,
            PermissionType.STORAGE to Manifest.permission.READ_EXTERNAL_STORAGE,
            PermissionType.IMAGES to Manifest.permission.READ_MEDIA_IMAGES,
            PermissionType.PHOTO_PICKER to Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
    }


    override fun isPermissionGranted(type: PermissionType): Boolean {

        // A type missing from permissionNames yields false rather than throwing, unless
        // isAlwaysGranted accepts it.
        return isAlwaysGranted(type) || (permissionNames[type]?.let { permissionName ->
            android.content.pm.PackageManager.PERMISSION_GRANTED ==
                    androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        permissionName
                    )
        } ?: false)

    }

    override fun shouldShowRationale(type: PermissionType): Boolean {
        if (isAlwaysGranted(type)) {
            return false
        }

         // A null activityRef and a reference whose get() returns null both lead to the exception
         // below.
         val activity = registry.activityRef?.get()

        if (activity != null) {
            // Every branch inside returns from the method, so the trailing elvis only applies when
            // the type has no mapped permission name.
            permissionNames[type]?.let { permissionName ->

                // POST_NOTIFICATIONS is not a runtime permission before API 33
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permissionName)) {
                    return false
                }
                // S_V2 is API 32, so API 32 and above ask the activity directly, API 31 takes the
                // reflective path, and lower levels use the final else.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    return activity.shouldShowRequestPermissionRationale(permissionName)
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                    // On API 31 the rationale is queried from PackageManager via reflection
                    try {
                        // Looks up a public method by name on PackageManager and invokes it on the
                        // application's package manager, casting the result to Boolean.
                        return PackageManager::class.java
                            .getMethod(
                                "shouldShowRequestPermissionRationale",
                                String::class.java
                            )
                            .invoke(
                                activity.application.packageManager,
                                permissionName
                            ) as Boolean
                    } catch (e: NoSuchMethodException) {
                        // Each of the three reflective failures falls back to the activity's own
                        // query, so API 31 still gets an answer.
                        return activity.shouldShowRequestPermissionRationale(permissionName)
                    } catch (e: InvocationTargetException) {
                        return activity.shouldShowRequestPermissionRationale(permissionName)
                    } catch (e: IllegalAccessException) {
                        return activity.shouldShowRequestPermissionRationale(permissionName)
                    }
                } else {
                    return activity.shouldShowRequestPermissionRationale(permissionName)
                }

            }?: return false
        } else {
            // Callers may query rationale only while an activity is registered; always-granted
            // types return false before reaching this check.
            throw IllegalStateException("ComponentActivity is not available")
        }
    }
}
