package app.onboarding3

import permission.PermissionType

/**
 * The permissions the onboarding permission stage offers, in the order it asks for them; photos
 * go through the photo picker.
 */
enum class AppSelection(val permission: PermissionType) {
    CONTACTS(PermissionType.CONTACTS),
    LOCATION(PermissionType.LOCATION),
    PHOTOS(PermissionType.PHOTO_PICKER),
}
