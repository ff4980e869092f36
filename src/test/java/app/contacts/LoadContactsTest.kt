/*
 * Checks loadContacts against a fake contacts provider that Robolectric registers under the
 * contacts authority. The provider answers the contacts URI with one row per inserted contact. It
 * answers any other URI with the phone rows whose contact id equals the first selection argument.
 * The second test registers no provider and starts from a non-empty flow, so it shows that loading
 * replaces stale contents with an empty list.
 */
package app.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import contact.ContactInfo
import dispatchers.DispatcherFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadContactsTest {
    /** The contacts provider under Robolectric: the rows a test inserts, phones filtered by contact_id. */
    class Contacts : ContentProvider() {
        /**
         * Each row holds _id, display_name and photo_thumb_uri in that order, matching the cursor
         * columns built in query.
         */
        val contacts = mutableListOf<Array<Any?>>()
        /**
         * Pairs of contact id and phone number. Ids are kept as strings and compared as strings
         * against the query argument.
         */
        val phones = mutableListOf<Pair<String, String>>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, order: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI) {
                MatrixCursor(arrayOf("_id", "display_name", "photo_thumb_uri")).apply { contacts.forEach { addRow(it) } }
            } else {
                // Any other selection throws IllegalStateException, so the phone query must use
                // exactly this selection.
                check(sel == "contact_id = ?")
                MatrixCursor(arrayOf("data1")).apply { phones.filter { it.first == args!![0] }.forEach { addRow(arrayOf(it.second)) } }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, sel: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, sel: String?, args: Array<String>?) = 0
    }

    @Test
    fun loadsContactsWithTheirPhones() = runBlocking {
        val provider = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        provider.contacts += arrayOf<Any?>(1, "Ada", "content://photo/1")
        provider.contacts += arrayOf<Any?>(2, "Bob", null)
        provider.phones += "1" to "555-1"
        provider.phones += "1" to "555-2"
        val source = ContactsSource(RuntimeEnvironment.getApplication().contentResolver, DispatcherFactory())

        loadContacts(source)

        assertEquals(
            listOf(
                ContactInfo("1", "Ada", "content://photo/1", listOf("555-1", "555-2")),
                // No thumbnail reads as null; no phone rows give an empty list.
                ContactInfo("2", "Bob", null, emptyList()),
            ),
            source.contacts.value,
        )
    }

    @Test
    fun noProviderGivesAnEmptyList() = runBlocking {
        val source = ContactsSource(RuntimeEnvironment.getApplication().contentResolver, DispatcherFactory())
        // The flow is seeded with a stale entry, so the assertion shows that loading overwrites it
        // rather than leaving it in place.
        source.contactsFlow.value = listOf(ContactInfo("9", "Old", null, emptyList()))

        loadContacts(source)

        assertEquals(emptyList<ContactInfo>(), source.contacts.value)
    }
}
