package app.contacts.search

import kotlinx.coroutines.CoroutineScope

// Stores the new query text and runs the search again.
internal fun QueryUpdateContinuation(
    vm: SearchContactsViewModel,
    newText: String,
): suspend CoroutineScope.() -> Unit = {
    vm.query = newText
    vm.searchContacts()
}
