/*
 * Draws an icon image cropped to fill a padded, clipped box, with a shadow whose depth scales with
 * spacing.
 */
package app.onboarding.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.WelcomeAnimatedContent(
    shape: Shape,
    spacing: Float,
    iconResId: Int
) {
    // The clip comes before the padding, so the shape cuts the full box while the inner content
    // sits 12 dp inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(shape)
            .padding(12.dp)
    ) {
        // Elevation is 6 dp per unit of spacing, so spacing 0.5 gives 3 dp, and the shadow follows
        // the same shape as the clip.
        Box(
            modifier = Modifier
                .shadow(elevation = (6 * spacing).dp, shape = shape)
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
