/*
 * Ties one grid index to drag callbacks: two event hooks report that index to the enter and exit
 * actions, another runs the drop action, and X answers false for every event.
 */
package app.animation.transition

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DragListener(
    private val onEnterAction: Function1<Int, Unit>,
    private val index: Int,
    private val onExitAction: Function1<Int, Unit>,
    private val onDropAction: Function0<Unit>
) : f0.k_2 {

    override fun H(event: f0.b_2) {
        onEnterAction(index)
    }

    override fun Q(event: f0.b_2) {
        onDropAction()
    }

    override fun X(event: f0.b_2): Boolean {
        return false
    }

    override fun j0(event: f0.b_2) {
        onExitAction(index)
    }
}
