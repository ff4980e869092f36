package app.media

/**
 * Access to the user's photos, as [MediaAccessManager.getPermissionState] works it out.
 */
enum class PhotoPermissionState {
    FULL,
    LIMITED,
    NONE,
    DENIED,
}
