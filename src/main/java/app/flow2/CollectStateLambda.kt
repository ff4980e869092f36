/*
 * Collects the grid resize delegate's event flow into a kind-5 EventCollector bound to the view
 * model.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(private val viewModel: DesktopViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.gridResizeDelegate.events.collect(
            EventCollector(
                viewModel,
                5
            )
        )
    }

}
