package app.contacts.search

import app.contacts.loadContacts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Reads the contacts provider off the main thread; the view model's collector then filters the new list.
internal fun ContactsRepositoryLoader(
    vm: SearchContactsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    withContext(vm.contactsSource.dispatcherFactory.io) {
        loadContacts(vm.contactsSource)
    }
}
