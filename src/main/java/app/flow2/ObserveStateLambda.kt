/*
 * Maps the repository's apps-info state through a kind-0 FlowOperator and collects the result into
 * a kind-4 EventCollector. The source runs on the io dispatcher and the mapping on the default
 * dispatcher, while collection stays in the caller's context.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveStateLambda(private val viewModel: DesktopViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow: Flow<Any?> = viewModel.desktopRepository.appsInfoState
        val dispatchers = viewModel.dispatcherFactory

        FlowOperator(stateFlow.flowOn(dispatchers.io), 0)
            .flowOn(dispatchers.default)
            .collect(

                // state -> desktop
                EventCollector(
                    viewModel,
                    4
                )
            )
    }

}
