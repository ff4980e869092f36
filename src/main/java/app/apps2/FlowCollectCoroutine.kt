/*
 * Suspends until the source yields a value, then passes it to block.
 */
package app.apps2

import app.core.source.ValueSource

class FlowCollectCoroutine(
    private val block: (Any?) -> Unit,
    private val source: ValueSource
) {

    suspend fun run() {
        block(source.awaitValue())
    }
}
