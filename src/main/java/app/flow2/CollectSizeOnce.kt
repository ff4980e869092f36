package app.flow2

import N.w1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

internal class CollectSizeOnce(
    private val wrapper: w1_2,
    private val amount: Float,
    private val onChange: (Color) -> Unit,
    private val startTime: Ref.LongRef,
    private val stateHolder: MutableState<Color>
) {

    /**
     * Suspends while collecting. snapshotFlow emits only when the value read by kind 0 changes.
     */
    suspend fun invoke() {
        snapshotFlow(
            SwitchTask(0, wrapper)
        ).collect(
            SliderValueCollector(amount, onChange, startTime, stateHolder)
        )
    }
}
