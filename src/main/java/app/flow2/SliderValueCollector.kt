/*
 * Turns each emitted number into a fraction of scale. It hands that fraction, the captured start
 * value, the state color's a component and the callback to HomeScreenUi.invokeByThreshold.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SliderValueCollector(
    private val scale: Float,
    private val callback: (Color) -> Unit,
    private val start: Ref.LongRef,
    private val stateHolder: MutableState<Color>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // For example, with a scale of 200f an emitted 50 gives 0.25f. A value that is not a
        // Number throws ClassCastException here.
        val fraction = (value as Number).toFloat() / scale
        val startColor = start.element
        val index = HomeScreenUi.defaultIndex
        val endColor = stateHolder.value
        @Suppress("UNCHECKED_CAST")
        HomeScreenUi.invokeByThreshold(fraction, callback as (Any?) -> Unit, startColor, endColor.a)
    }
}
