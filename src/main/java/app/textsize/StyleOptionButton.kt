/*
 * Draws a tappable style option as an icon above its title, picking each colour from an
 * OptionButtonColors by the selected flag. OptionButtonDefaults.colors builds that set from the
 * theme, but callers can pass any set. The whole column takes the click, so tapping the icon or
 * the title runs the same handler.
 */
package app.textsize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

/** An option button's colours: plain, selected, and secondary (the option's subtitle). */
data class OptionButtonColors(
    val iconColor: Color,
    val textColor: Color,
    val selectedIconColor: Color,
    val selectedTextColor: Color,
    val secondaryIconColor: Color,
    val secondaryTextColor: Color,
)

/**
 * Both plain colours are the theme's primary and both selected ones its icon tint, so selection
 * recolours icon and title together.
 */
object OptionButtonDefaults {
    /** The theme's option colours. */
    @Composable
    fun colors(): OptionButtonColors = OptionButtonColors(
        AppTheme.colors.primary, AppTheme.colors.primary,
        AppTheme.colors.iconTint, AppTheme.colors.iconTint,
        AppTheme.colors.textSecondary, AppTheme.colors.textSecondary,
    )
}

/** A style option: its icon scaled by [iconScale] over its title at [textSize]; a tap runs [onClick]. */
@Composable
fun StyleOptionButton(
    iconRes: Int,
    titleRes: Int,
    selected: Boolean,
    iconScale: Float = 1.0f,
    textSize: Long,
    colors: OptionButtonColors,
    onClick: () -> Unit,
) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // graphicsLayer scales only the drawing: iconScale 1.5 draws the icon half again larger,
        // while its measured size, and so the title's position, stay the same.
        Icon(
            painterResource(iconRes),
            null,
            Modifier.graphicsLayer(scaleX = iconScale, scaleY = iconScale),
            tint = if (selected) colors.selectedIconColor else colors.iconColor,
        )
        Text(
            stringResource(titleRes),
            color = if (selected) colors.selectedTextColor else colors.textColor,
            fontSize = textSize,
        )
    }
}
