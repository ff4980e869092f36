package app.compose.permission

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.contacts.search.SearchContactsItem
import app.theme.AppTheme
import app.theme.AppTypography

/** A contact's row: its name. The search list passes no long-press or copy action. */
@Composable
internal fun PermissionItemContent(item: SearchContactsItem, onLongClick: (() -> Unit)?, copy: (() -> Unit)?) {
    Text(
        item.name,
        Modifier,
        color = AppTheme.colors.text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.typography.m
    )
}

/** The dismiss button's label in the permission dialog. */
@Composable
fun DismissButtonLabel() {
    Text(stringResource(android.R.string.cancel), color = AppTheme.colors.accent, style = AppTypography.typography.m)
}
