/*
 * Holds the content resolver and dispatcher factory used to load contacts, and exposes the loaded
 * list as a read-only state flow that starts empty.
 */
package app.contacts

import android.content.ContentResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dispatchers.DispatcherFactory
import contact.ContactInfo

class ContactsSource(
    val contentResolver: ContentResolver,
    val dispatcherFactory: DispatcherFactory,
) {
    val contactsFlow = MutableStateFlow(emptyList<ContactInfo>())
    val contacts: StateFlow<List<ContactInfo>> = contactsFlow
}
