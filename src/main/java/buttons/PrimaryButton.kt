/*
 * Draws a text button clipped to rounded corners with caller-given colours, passing clicks to
 * onClick.
 */
package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** The screens' main call to action: [text] on a filled button with rounded corners. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    colors: ButtonColors,
    onClick: () -> Unit,
) {
    // Clipping the modifier rounds the drawn background and ripple to cornerRadius.
    TextButton(onClick = onClick, modifier = modifier.clip(RoundedCornerShape(cornerRadius)), colors = colors) {
        // The text colour is set explicitly from colors.contentColor.
        Text(text = text, color = colors.contentColor)
    }
}
