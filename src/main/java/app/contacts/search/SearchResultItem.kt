package app.contacts.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A contact result: a tap on the row runs [onClick]; [onCall] and [onMessage], when given, add their
 * trailing icons (the row content is SearchScreenLambda's kind 0).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SearchResultItem(item: SearchContactsItem, onCall: (() -> Unit)?, onMessage: (() -> Unit)?, onClick: () -> Unit) =
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        content = SearchScreenLambda(item, onCall, onMessage, 0) as RowScope.() -> Unit,
    )
