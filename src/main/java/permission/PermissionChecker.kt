package permission

/**
 * Answers whether a permission is held and whether the user should first see why it is asked.
 */
interface PermissionChecker {
    fun isPermissionGranted(type: PermissionType): Boolean

    fun shouldShowRationale(type: PermissionType): Boolean
}
