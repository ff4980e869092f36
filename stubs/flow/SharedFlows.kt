// Stands in for kotlinx.coroutines.flow's MutableSharedFlow, its factory (with the compiled
// default-argument mask) and asSharedFlow's read-only view, under the names the code uses; hands on to
// kotlinx.coroutines.
@file:JvmName("FlowKt")

package flow

import kotlinx.coroutines.channels.BufferOverflow

class MutableSharedFlow(private val flow: kotlinx.coroutines.flow.MutableSharedFlow<Any?>) :
    kotlinx.coroutines.flow.MutableSharedFlow<Any?> by flow

class ReadonlySharedFlow(flow: MutableSharedFlow) : kotlinx.coroutines.flow.SharedFlow<Any?> by flow {
    /** The flow this view reads. */
    @JvmField val d: kotlinx.coroutines.flow.SharedFlow<Any?> = flow
}

/** A set bit in [mask] leaves that argument (replay 1, extra capacity 2, overflow 4) at its default. */
fun createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int) =
    MutableSharedFlow(
        kotlinx.coroutines.flow.MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
        )
    )
