/*
 * Holds one contact search match, and implements Serializable so Java serialization can write it.
 */
package app.contacts.search

import java.io.Serializable

internal data class SearchContactsItem(
    val name: String,
    val highlightText: String,
    val id: String,
    val photoUri: String?,
    val phoneNumbers: List<String>,
) : Serializable
