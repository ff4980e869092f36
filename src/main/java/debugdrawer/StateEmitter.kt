/*
 * Collects onboarding flags, copying each emitted value into the view model's state as
 * isOnboarded.
 */
package debugdrawer

import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    val viewModel: DebugDrawerViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(newValue: Boolean) {
        viewModel.state.updateState { viewState ->
            viewState.copy(isOnboarded = newValue)
        }
    }
}
