/*
 * Watches a snapshot-state read and feeds each new value to a color collector. SwitchTask kind 0
 * reads from the wrapper, and snapshotFlow re-runs that read whenever state it touched changes.
 */
package app.flow2

import N.w1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CollectSizeOnce(
    private val wrapper: w1_2,
    private val amount: Float,
    private val onChange: (Color) -> Unit,
    private val startTime: Ref.LongRef,
    private val stateHolder: MutableState<Color>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        // Collecting a snapshotFlow suspends until the effect coroutine is cancelled, so updates
        // keep arriving for as long as the effect lives.
        snapshotFlow(
            SwitchTask(0, wrapper)
        ).collect(
            SliderValueCollector(amount, onChange, startTime, stateHolder)
        )
    }
}
