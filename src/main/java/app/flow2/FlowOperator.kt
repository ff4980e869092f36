/*
 * A Flow whose collect behaviour is fixed at construction by an integer kind. Kind 0 collects the
 * preceding flow through a kind-0 TransformingCollector. Kind 1 collects it through A_2 and
 * swallows only the abort it owns. Any other kind runs a stored builder block against a
 * SafeCollector. The block constructor always sets kind 2, so the cast in the else branch matches
 * what was stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import x8.A_2

class FlowOperator : Flow<Any?> {

    val kind: Int
    private val preceding: Any

    constructor(preceding: Flow<Any?>, kind: Int) {
        this.kind = kind
        this.preceding = preceding
    }

    // flow builder: the block runs against a safe collector
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 2
        preceding = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {

        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (preceding as Flow<Any?>).collect(TransformingCollector(
                    collector,
                    0
                ))
            }

            1 -> {

                // the marker tells our own abort apart from one thrown further down
                val ownershipMarker = Any()
                // Created on each collect call, so separate collections never share it.
                val consumed = Ref.IntRef()

                try {
                    // preceding is an IndexedCollector, a Flow of its own.
                    @Suppress("UNCHECKED_CAST")
                    (preceding as Flow<Any?>).collect(
                        A_2(consumed, collector, ownershipMarker)
                    )
                } catch (e: AbortFlowException) {
                    // An abort owned by another operator must keep propagating to stop that
                    // operator's flow; only this marker means our own early completion.
                    if (e.owner !== ownershipMarker) throw e
                }

            }

            else -> {

                // SafeCollector checks that the block emits from the collecting coroutine's
                // context.
                val safeCollector = SafeCollector(collector, coroutineContext)

                try {
                    @Suppress("UNCHECKED_CAST")
                    (preceding as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws, so the safe collector's intercepted
                    // continuation is always released.
                    safeCollector.releaseIntercepted()
                }
            }
        }

    }
}
