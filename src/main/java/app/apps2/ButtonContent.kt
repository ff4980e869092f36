/*
 * Draws a button's inner content: an optional icon and an optional label in a padded row, both
 * tinted with the content color. When showBorder is true, the row is covered by a box in the
 * container color that holds a centered progress indicator.
 */
package app.apps2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTypography

@Composable
fun RowScope.ButtonContent(
    horizontalPadding: Float,
    verticalPadding: Float,
    spacing: Float,
    showBorder: Boolean,
    colors: ButtonColors,
    iconRes: Int?,
    text: String?,
    iconDescription: String?
) {
    // The outer Box gives the overlay a parent to size against, so the cover spans the row
    // including its padding.
    Box(
        modifier = Modifier
    ) {
        // Padding and spacing arrive as plain floats and become dp here; e.g. horizontalPadding
        // 16f gives 16.dp on each side.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = horizontalPadding.dp,
                    vertical = verticalPadding.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and text are each optional; with both null, the row holds only its padding.
            // iconDescription is used only when an icon is drawn.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = iconDescription,
                    tint = colors.contentColor
                )
            }
            if (text != null) {
                Text(
                    color = colors.contentColor,
                    text = text,
                    style = AppTypography.labelLarge
                )
            }
        }
        // The row is still measured and placed under the cover, so the button keeps its size while
        // the indicator shows.
        if (showBorder) {
            // Covers the content with the container color and shows a progress indicator on top
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colors.containerColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(AppTheme.dimens.progressIndicatorSize),
                    color = colors.contentColor
                )
            }
        }
    }
}
