/*
 * Runs once in a coroutine and, unless collapsed is true, updates the drawer view state with a
 * StateReducer of kind 1.
 */
package app.gallery.ui

import app.widget.StateReducer
import kotlinx.coroutines.CoroutineScope

class ScrollResetLambda(
    val viewModel: WidgetDrawerViewModel,
    val collapsed: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!collapsed) {
            viewModel.viewState.updateState(StateReducer(1))
        }
    }
}
