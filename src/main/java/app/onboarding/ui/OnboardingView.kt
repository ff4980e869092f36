package app.onboarding.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * The onboarding stages' bottom button: [text] on a rounded button raised by [elevation], taking
 * clicks only while [enabled]. Without [colors] it takes the theme's primary colours; [icon] (a
 * drawable id) leads the text, and while [loading] a spinner stands in for both.
 */
@Composable
fun OnboardingView(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    cornerRadius: Dp,
    elevation: Dp,
    colors: ButtonColors?,
    icon: Int?,
    loading: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val buttonColors = colors ?: ButtonColors(
        containerColor = AppTheme.colors.primary,
        contentColor = AppTheme.colors.onPrimary,
        disabledContainerColor = AppTheme.colors.disabled,
        disabledContentColor = AppTheme.colors.onPrimary
    )
    TextButton(onClick = onClick, modifier = modifier.shadow(elevation, shape).clip(shape), enabled = enabled, colors = buttonColors) {
        if (loading) {
            CircularProgressIndicator(color = buttonColors.contentColor)
        } else {
            if (icon != null) {
                Icon(painterResource(icon), contentDescription = null, tint = buttonColors.contentColor)
            }
            Text(text = text, color = buttonColors.contentColor)
        }
    }
}
