package effects

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource

/**
 * One glow layer: the [mask] drawable placed at [position] (a fraction of [area]) at [alpha] times
 * its [strength], drawn only while [visible]. [layer] is its place in the stack, which the call
 * order already gives.
 */
@Composable
fun glow(position: Offset, area: Size, mask: Int, strength: Float, layer: Int, alpha: Float, visible: Boolean) {
    if (!visible) return
    val density = LocalDensity.current
    Image(
        painter = painterResource(mask),
        contentDescription = null,
        modifier = Modifier
            .offset(
                x = with(density) { (area.width * position.x).toDp() },
                y = with(density) { (area.height * position.y).toDp() },
            )
            .alpha(alpha * strength),
    )
}
