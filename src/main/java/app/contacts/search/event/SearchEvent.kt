package app.contacts.search.event

import app.contacts.search.SearchContactsItem

/** What the contacts search section sends its view model. */
sealed interface SearchEvent

/** The section came back into view: the permission is checked again and, when granted, contacts load. */
object ReloadContacts : SearchEvent

/** The permission card's button: asks for the permission, or opens the app's settings once it was denied for good. */
object RetryContacts : SearchEvent

/** The permission card's dismiss button: the card is hidden and stays hidden. */
object DismissPermission : SearchEvent

/** Dials the contact's first number. */
internal data class CallContact(val item: SearchContactsItem) : SearchEvent

/** Writes a message to the contact's first number. */
internal data class MessageContact(val item: SearchContactsItem) : SearchEvent

/** Opens the contact in the contacts app. */
internal data class OpenContact(val item: SearchContactsItem) : SearchEvent
