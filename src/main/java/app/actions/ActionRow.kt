package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.AppTypography
import search.Trending

/** A trending search's row: its keyword; a tap runs [onClick]. */
@Composable
fun ActionRow(item: Trending, onClick: () -> Unit) =
    Text(
        item.keyword,
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        color = AppTheme.colors.textPrimary,
        maxLines = 1,
        style = AppTypography.title,
    )
