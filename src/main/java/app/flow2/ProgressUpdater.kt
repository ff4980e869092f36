/*
 * Builds a pager position from the page returned by j() plus a second value. It passes that
 * position to HomeScreenUi.invokeByThreshold, together with the captured start value, the current
 * state color's a component and the onUpdate callback.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ProgressUpdater(
    private val scope: D.e_2,
    private val onUpdate: (Color) -> Unit,
    private val startTime: Ref.LongRef,
    private val stateHolder: MutableState<Color>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        val pager: D.L_2 = scope
        val page = pager.j()
        val position = (pager.c.e as Q.d0_2).h() + page
        val start = startTime.element
        val index = HomeScreenUi.defaultIndex
        val end = stateHolder.value
        // The callback is widened to (Any?) -> Unit to match invokeByThreshold's parameter, and
        // because of erasure no type check happens here at runtime.
        @Suppress("UNCHECKED_CAST")
        HomeScreenUi.invokeByThreshold(position, onUpdate as (Any?) -> Unit, start, end.a)
    }

}
