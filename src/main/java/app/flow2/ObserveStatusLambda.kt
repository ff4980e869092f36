/*
 * Collects the grid resize delegate's state flow into a kind-6 EventCollector bound to the view
 * model.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

class ObserveStatusLambda(private val viewModel: DesktopViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.gridResizeDelegate.state.collect(
            EventCollector(
                viewModel,
                6
            )
        )
    }

}
