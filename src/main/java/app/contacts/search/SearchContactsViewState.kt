package app.contacts.search

import java.io.Serializable

/** The contacts permission as the section's card shows it. */
enum class PermissionStatus {
    GRANTED,
    /** Not held; the card asks for it. */
    NOT_GRANTED,
    /** Denied for good; the card opens the app's settings. */
    DENIED,
}

/**
 * The contacts search section. A null [permissionStatus] hides the section (not checked yet, or the
 * card was dismissed while the permission is not held).
 */
internal data class SearchContactsViewState(
    val contacts: List<SearchContactsItem> = emptyList(),
    val permissionStatus: PermissionStatus? = null,
    val isVisible: Boolean = false,
) : Serializable {
    /** Shown with the permission card whenever the permission is not held, else only with matches. */
    fun withVisibility(): SearchContactsViewState = copy(
        isVisible = permissionStatus != null &&
            (permissionStatus != PermissionStatus.GRANTED || contacts.isNotEmpty())
    )
}
