package app.contacts.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.AppTypography
import com.yahoo.launcher.R

// Label shown inside a TextButton.
internal val TextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.send_email),
        color = AppTheme.colors.accent,
        style = AppTypography.button,
    )
}
