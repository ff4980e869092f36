/*
 * Queries the contacts provider and, for each contact row, runs a second query for that contact's
 * phone numbers. It builds a ContactInfo from the id, name, thumbnail URI and numbers, then emits
 * the whole list into the source's mutable flow.
 */
package app.contacts

import android.provider.ContactsContract
import logging.Logger2 as Logger
import app.util4.AppUtils
import contact.ContactInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadContacts(source: ContactsSource) {
    val contacts = AppUtils.queryCursor(
        source.contentResolver,
        ContactsContract.Contacts.CONTENT_URI,
        null,
        null,
        30
    )?.let { cursor ->
        val contactRows = AppUtils.cursorToRows(cursor, "_id", "display_name", "photo_thumb_uri")
        contactRows?.map { contactData ->
            val id = contactData[0] as String
            val name = contactData[1] as String
            // A blank thumbnail URI becomes null, so the ContactInfo carries no image.
            val imageUri = (contactData[2] as String).takeIf { it.isNotBlank() }
            val phoneCursor = AppUtils.queryCursor(
                source.contentResolver,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                "contact_id = ?",
                contactData[0] as String,
                18
            )
            val phones = phoneCursor?.let { phoneData ->
                val phoneRows = AppUtils.cursorToRows(phoneData, "data1")
                // Rows with no columns are dropped before the first column is read as the number.
                phoneRows?.filter { it.isNotEmpty() }?.map { it[0] as String }
            } ?: emptyList()
            ContactInfo(id, name, imageUri, phones)
        }
    }
    // A failed contacts query is logged and still emits an empty list, which replaces whatever the
    // flow held before.
    if (contacts == null) {
        Logger.instance.log("Got null contacts")
    }
    source.contactsFlow.emit(contacts ?: emptyList())
}
