/*
 * Draws a full-width, tappable title row using the theme's title style and its horizontal and
 * small spacing.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.AppTypography

/** A section's title row in [contentColor] on [background]; tapping it calls [onClick]. */
@Composable
fun TitleBar(title: String, onClick: () -> Unit, background: Color, contentColor: Color) {
    // Background comes before clickable and clickable before padding, so the padded area (16 dp
    // wide, 8 dp tall) is both tinted and tappable.
    Row(
        Modifier.fillMaxWidth().background(background).clickable(onClick = onClick)
            .padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.spacingSmall),
    ) {
        // contentColor takes priority over any colour in the title style, which is 16 sp at weight
        // 500.
        Text(text = title, color = contentColor, style = AppTypography.title)
    }
}
