/*
 * Runs the contacts part of search. It keeps a saved view state, filters contacts again on each
 * query and each source emission, and tracks the contacts permission from the checker, the stored
 * ask policy and the previous status. Every state change passes through withVisibility, so the
 * section's visibility follows its contents. UI events ask for the permission, open settings, load
 * contacts, or send dial, message and view intents.
 */
package app.contacts.search

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.contacts.ContactsSource
import app.contacts.search.event.CallContact
import app.contacts.search.event.DismissPermission
import app.contacts.search.event.MessageContact
import app.contacts.search.event.OpenContact
import app.contacts.search.event.ReloadContacts
import app.contacts.search.event.RetryContacts
import app.contacts.search.event.SearchEvent
import app.intent.IntentLauncher
import app.state.LiveDataStore
import app.wallpaper2.AskPolicy
import kotlinx.coroutines.launch
import permission.PermissionChecker
import permission.PermissionRequest
import permission.PermissionType

internal class SearchContactsViewModel(
    val contactsSource: ContactsSource,
    private val contextNavigator: IntentLauncher,
    private val prefsRepository: PrefsRepository,
    private val permissionChecker: PermissionChecker,
    private val permissionRequest: PermissionRequest,
    savedState: SavedStateHandle,
) : ViewModel() {

    val searchState = LiveDataStore(SearchContactsViewState(), savedState)

    /** The text typed in the search bar; searchContacts filters by it. */
    var query: String = ""

    /** What the user answered on the permission card; DONT_SHOW_AGAIN once it was dismissed. */
    private var askPolicy = AskPolicy.NEVER_ASKED

    /**
     * Each ask-policy emission runs refreshPermission again, so a stored dismissal hides the card
     * with no further event. Both collectors run in viewModelScope and stop when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            prefsRepository.contactsPermissionFlow.collect {
                askPolicy = it
                refreshPermission()
            }
        }
        // Each load replaces the whole list, so the rows are filtered again.
        viewModelScope.launch { contactsSource.contacts.collect { searchContacts() } }
    }

    /** Reads the permission again; a dismissed card stays hidden while the permission is not held. */
    fun refreshPermission() {
        val granted = permissionChecker.isPermissionGranted(PermissionType.CONTACTS)
        searchState.updateState { state ->
            state.copy(
                permissionStatus = when {
                    // The order matters: a granted permission wins over a dismissal, and a
                    // dismissal hides the section even after a denial. For example,
                    // DONT_SHOW_AGAIN with the permission not held gives null, so isVisible
                    // becomes false.
                    granted -> PermissionStatus.GRANTED
                    askPolicy == AskPolicy.DONT_SHOW_AGAIN -> null
                    // DENIED is kept once set, so the card goes on opening settings rather than
                    // asking again.
                    state.permissionStatus == PermissionStatus.DENIED -> PermissionStatus.DENIED
                    else -> PermissionStatus.NOT_GRANTED
                }
            ).withVisibility()
        }
    }

    /** Contacts whose name holds the query, ignoring case; none for a blank query. */
    fun searchContacts() {
        val text = query.trim()
        // For example, the query "  an " trims to "an" and keeps both Anna and Dan. A query of
        // only spaces gives no rows without reading the source.
        val items = if (text.isEmpty()) emptyList() else contactsSource.contacts.value
            .filter { it.name.contains(text, ignoreCase = true) }
            .map { SearchContactsItem(it.name, text, it.id, it.photoUri, it.phoneNumbers.filterNotNull()) }
        searchState.updateState { it.copy(contacts = items).withVisibility() }
    }

    fun handleEvent(event: SearchEvent) {
        when (event) {
            is ReloadContacts -> {
                refreshPermission()
                // Reads the status refreshPermission has just written, so contacts load only while
                // the permission is held.
                if (searchState.state.value.permissionStatus == PermissionStatus.GRANTED) {
                    viewModelScope.launch(block = ContactsRepositoryLoader(this, null))
                }
            }
            is RetryContacts ->
                if (searchState.state.value.permissionStatus == PermissionStatus.DENIED) {
                    val uri = Uri.fromParts("package", contextNavigator.activityContext.packageName, null)
                    contextNavigator.startIntent(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                } else {
                    // The callback works out the status itself, because only here is it known that
                    // the system was just asked.
                    permissionRequest.requestPermission(PermissionType.CONTACTS) { granted ->
                        // Without a rationale to show, the system no longer asks: only settings can grant it.
                        val status = when {
                            granted -> PermissionStatus.GRANTED
                            permissionChecker.shouldShowRationale(PermissionType.CONTACTS) -> PermissionStatus.NOT_GRANTED
                            else -> PermissionStatus.DENIED
                        }
                        searchState.updateState { it.copy(permissionStatus = status).withVisibility() }
                        if (granted) handleEvent(ReloadContacts)
                    }
                }
            is DismissPermission -> viewModelScope.launch {
                // Only stores the policy; the card is hidden when the init collector sees the new
                // value and calls refreshPermission.
                prefsRepository.setContactsAskPolicy(AskPolicy.DONT_SHOW_AGAIN)
            }
            is CallContact -> contextNavigator.startIntent(
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", event.item.phoneNumbers.first(), null))
            )
            is MessageContact -> contextNavigator.startIntent(
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", event.item.phoneNumbers.first(), null))
            )
            is OpenContact -> contextNavigator.startIntent(
                Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, event.item.id))
            )
        }
    }
}
