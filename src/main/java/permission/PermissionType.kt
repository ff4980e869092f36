package permission

/** The runtime permissions the app asks for; PermissionChecker2 maps each to its manifest name. */
enum class PermissionType {
    CAMERA,
    NOTIFICATIONS,
    CALENDAR,
    CONTACTS,
    LOCATION,
    PHONE,
    STORAGE,
    IMAGES,
    PHOTO_PICKER,
}
