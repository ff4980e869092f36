/*
 * Lays out two composable slots inside a BoxWithConstraints. The top slot fades with
 * topHeightState. The bottom slot fades with bottomHeightState, shifts down by scrollState, gets
 * navigation bar and keyboard padding, and is clipped to the shape in weightState. A ResizeEvent
 * built from the current maximum height and layoutState runs as a side effect.
 */
package app.apps2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.BoxWithConstraintsContent(
    topContent: @Composable (Modifier) -> Unit,
    bottomContent: @Composable (Modifier) -> Unit,
    scrollState: State<Float>,
    layoutState: MutableState<Dp>,
    topHeightState: State<Float>,
    bottomHeightState: State<Float>,
    weightState: State<RoundedCornerShape>
) {
    // Keyed on maxHeight, so one ResizeEvent instance is reused across recompositions until the
    // available height changes.
    val measure = remember(maxHeight) {
        ResizeEvent(maxHeight, layoutState)
    }
    // measure is the SideEffect block, so it runs after every successful composition, not only
    // when the height changes.
    SideEffect(measure)
    val topModifier = Modifier
        .fillMaxWidth()
        .alpha(topHeightState.value)
    topContent(topModifier)

    bottomContent(
        Modifier
            .fillMaxWidth()
            .alpha(bottomHeightState.value)
            .offset {
                // Reading scrollState inside the offset lambda defers the read to placement. The y
                // offset is rounded to whole pixels and capped at the box height, e.g. 1234.6
                // becomes 1235, then 1000 in a 1000 px box.
                IntOffset(0, scrollState.value.roundToInt().coerceAtMost(constraints.maxHeight))
            }
            .navigationBarsPadding()
            .imePadding()
            .clip(weightState.value)
    )
}
