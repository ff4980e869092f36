// Stands in for the fling callbacks of BaseEncoder.DrawerLayout's nested-scroll connection (made-up name of an
// R8-merged lambda): ending a drag moves the drawer state to the targeted value in the layout's coroutine scope.
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlingCallbacks(
    private val scope: CoroutineScope,
    private val flingingState: Q.a0_2<*>,
    private val draggingState: Q.a0_2<*>,
    private val state: w.w_2?,
    private val targetState: Q.a0_2<*>
) {
    @Suppress("UNCHECKED_CAST")
    fun settle() {
        val flinging = flingingState as Q.a0_2<Any?>
        (draggingState as Q.a0_2<Any?>).value = false
        flinging.value = true
        scope.launch {
            try {
                val target = targetState.value
                if (state != null && target != null) state.animateTo(target)
            } finally {
                flinging.value = false
            }
        }
    }
}
