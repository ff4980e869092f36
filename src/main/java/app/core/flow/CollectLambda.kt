package app.core.flow

import kotlinx.coroutines.flow.SharedFlow

// Feeds every value of the flow into the owner's scale; the collection never ends normally.
suspend fun collectLambda(flow: SharedFlow<Float>, owner: ScaleHolder) {
    // Every Float is applied through kind 0, ScaleHolder.scale.update.
    flow.collect(ActionCollector(0, owner))
}
