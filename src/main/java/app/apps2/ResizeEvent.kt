package app.apps2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/** Publishes the container's measured max height to [layoutState]; run as a side effect after composition. */
class ResizeEvent(
    private val maxHeight: Dp,
    private val layoutState: MutableState<Dp>,
) : () -> Unit {
    override fun invoke() {
        layoutState.value = maxHeight
    }
}
