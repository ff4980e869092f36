/*
 * Lets screens add the app's standard primary button by passing only a label, an optional modifier
 * and a click action.
 */
package app.compose.ui.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** buttons.PrimaryButton in the theme's colours, for callers that give only the text and the action. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Disabled content keeps onPrimary, so disabling the button changes only the container colour
    // to the theme's disabled colour.
    buttons.PrimaryButton(
        text = text,
        modifier = modifier,
        cornerRadius = 10.dp,
        colors = ButtonColors(
            containerColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary,
            disabledContainerColor = AppTheme.colors.disabled,
            disabledContentColor = AppTheme.colors.onPrimary
        ),
        onClick = onClick
    )
}
