package app.onboarding3

import com.yahoo.launcher.R
import permission.PermissionType

/**
 * The permissions the onboarding permission stage offers, in the order it asks for them; photos
 * go through the photo picker.
 */
enum class AppSelection(val permission: PermissionType) {
    CONTACTS(PermissionType.CONTACTS),
    LOCATION(PermissionType.LOCATION),
    PHOTOS(PermissionType.PHOTO_PICKER),
    ;

    /** The permission row's icon, title and description resources. */
    val icon: Int
        get() = when (this) {
            CONTACTS -> R.drawable.ic_permission_contacts
            LOCATION -> R.drawable.ic_permission_location
            PHOTOS -> R.drawable.ic_permission_photos
        }
    val title: Int
        get() = when (this) {
            CONTACTS -> R.string.onboarding_permission_contacts_title
            LOCATION -> R.string.onboarding_permission_location_title
            PHOTOS -> R.string.onboarding_permission_photos_title
        }
    val description: Int
        get() = when (this) {
            CONTACTS -> R.string.onboarding_permission_contacts_description
            LOCATION -> R.string.onboarding_permission_location_description
            PHOTOS -> R.string.onboarding_permission_photos_description
        }
}
