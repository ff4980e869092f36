package app.compose.permission

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.contacts.ContactsSource
import app.intent.IntentLauncher
import app.state.LiveDataStore
import permission.PermissionChecker
import permission.PermissionRequest
import permission.PermissionType
import java.io.Serializable

/** The device-results permission as the search list's footer dialog shows it. */
enum class PermissionStatus {
    GRANTED,
    /** Not held; the dialog asks for it. */
    NOT_GRANTED,
    /** Denied for good; the dialog opens the app's settings. */
    DENIED,
}

/** What the permission dialog sends its view model. */
sealed interface PermissionUiEvent {
    object RequestPermission : PermissionUiEvent
    object OpenSettings : PermissionUiEvent
    object Dismiss : PermissionUiEvent
}

/** One device result the list shows: a contact matching the query. */
data class PermissionEntry(val id: String, val name: String, val photoUri: String?) : Serializable

/** The list: hidden while dismissed; entries match the query; status decides the footer dialog. */
data class PermissionListState(
    val visible: Boolean = false,
    val entries: List<PermissionEntry> = emptyList(),
    val status: PermissionStatus? = null,
    val dismissed: Boolean = false,
) : Serializable

/** Backs the search screen's list of device results that need the contacts permission. */
class PermissionViewModel(
    savedState: SavedStateHandle,
    private val contactsSource: ContactsSource,
    private val intentLauncher: IntentLauncher,
    private val permissionChecker: PermissionChecker,
    private val permissionRequest: PermissionRequest,
) : ViewModel() {

    val store = LiveDataStore(PermissionListState(), savedState)

    private var query = ""

    /** Reads the permission again, since it may have changed in the settings meanwhile. */
    fun onResume() {
        val granted = permissionChecker.isPermissionGranted(PermissionType.CONTACTS)
        store.updateState { state ->
            state.copy(
                status = when {
                    granted -> PermissionStatus.GRANTED
                    state.status == PermissionStatus.DENIED -> PermissionStatus.DENIED
                    else -> PermissionStatus.NOT_GRANTED
                }
            ).withEntries()
        }
    }

    fun search(text: String) {
        query = text.trim()
        store.updateState { it.withEntries() }
    }

    /** The title opens the contacts app. */
    fun onTitleClick() = intentLauncher.startIntent(Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI))

    fun onEntryClick(entry: PermissionEntry) = intentLauncher.startIntent(
        Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, entry.id))
    )

    fun onUiEvent(event: PermissionUiEvent) {
        when (event) {
            PermissionUiEvent.RequestPermission -> permissionRequest.requestPermission(PermissionType.CONTACTS) { granted ->
                // Without a rationale to show, the system no longer asks: only settings can grant it.
                val status = when {
                    granted -> PermissionStatus.GRANTED
                    permissionChecker.shouldShowRationale(PermissionType.CONTACTS) -> PermissionStatus.NOT_GRANTED
                    else -> PermissionStatus.DENIED
                }
                store.updateState { it.copy(status = status).withEntries() }
            }
            PermissionUiEvent.OpenSettings -> {
                val uri = Uri.fromParts("package", intentLauncher.activityContext.packageName, null)
                intentLauncher.startIntent(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }
            PermissionUiEvent.Dismiss -> store.updateState { it.copy(dismissed = true).withEntries() }
        }
    }

    /** Entries only with the permission and a query; shown while the dialog or any entry has something to say. */
    private fun PermissionListState.withEntries(): PermissionListState {
        val entries = if (status != PermissionStatus.GRANTED || query.isEmpty()) emptyList() else
            contactsSource.contacts.value.filter { it.name.contains(query, ignoreCase = true) }
                .map { PermissionEntry(it.id, it.name, it.photoUri) }
        val visible = query.isNotEmpty() && (entries.isNotEmpty() || (status != PermissionStatus.GRANTED && !dismissed))
        return copy(entries = entries, visible = visible)
    }
}
