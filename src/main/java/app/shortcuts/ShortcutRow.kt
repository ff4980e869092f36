package app.shortcuts

import androidx.compose.runtime.Composable
import app.contacts.search.SearchContactsItem
import app.contacts.search.SearchResultItem

/** A contact's row without the call and message icons; a tap runs [onClick]. */
@Composable
internal fun ShortcutRow(item: SearchContactsItem, onClick: () -> Unit) = SearchResultItem(item, null, null, onClick)
