/*
 * Implements one Flow whose collect picks among eight behaviours by kind, 0 to 6 plus a fallback,
 * mostly by wrapping the downstream collector and collecting the upstream held in source. Kinds 0,
 * 1, 5 and 6 wrap it in DispatchCollector kinds 0, 6, 7 and 9, and kind 5 swallows only the abort
 * thrown by its own wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import app.flow2.FlowOperator as SourceFlow
import app.navigation.NavigationCommandJob as NavigationCommand
import v4.ConfigClient

/**
 * Flow whose behaviour is chosen by [kind]; [source] and [extra] carry the state of that kind.
 */
class GuardedFlow(
  val kind: Int,
  val source: Any?,
  val extra: Any?,
) : Flow<Any?> {

  constructor(flows: Array<Flow<*>>, transform: m8.m_2) : this(7, flows, transform)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> (source as Flow<Any?>).collect(DispatchCollector(0, collector, extra as String?))
      1 -> (source as GuardedFlow).collect(DispatchCollector(6, collector, extra as ConfigClient?))
      2 -> {
        // Runs the start action on a guarded collector before collecting the upstream flow.
        val startCollector = y8.x_2(collector, coroutineContext)
        // The finally makes m() run even when the start action throws, and in that case the
        // upstream is never collected.
        try {
          (source as u1.o).invoke(startCollector)
        } finally {
          startCollector.m()
        }
        (extra as SourceFlow).collect(collector)
      }
      3 -> {
        // catchImpl returns the upstream failure instead of throwing it, with null meaning normal
        // completion, and the handler receives the collector so it can emit in its place.
        val error = (source as Flow<Any?>).catchImpl(collector)
        if (error != null) {
          (extra as O.s_2).invoke(collector, error)
        }
      }
      4 -> {
        // A fresh flag is made for each collect call, so separate collections never share it.
        val done = Ref.BooleanRef()
        (source as y8.n_2).collect(x8.w_2(done, collector, extra as x8.b0_2))
      }
      5 -> {
        val upstream = source as x8.f0_2
        val limited = DispatchCollector(extra as u1.u_2, collector)
        try {
          upstream.collect(limited)
        } catch (e: AbortFlowException) {
          if (e.owner !== limited) throw e
          // After its own abort, a cancelled coroutine still throws here instead of completing
          // quietly.
          coroutineContext.ensureActive()
        }
      }
      6 -> (source as x8.O_2).d.collect(
        DispatchCollector(9, collector, extra as NavigationCommand?)
      )
      else -> {
        val transform = w.m_2(null, extra as m8.m_2)
        val block = y8.r_2(source as Array<Flow<Any?>>, transform, collector, null)
        // The caller's continuation and context go to y8.t_2, and the lambda's result decides
        // whether collect suspends or returns at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
          val scope = y8.t_2(continuation, continuation.context)
          O4.a_2.m0(scope, scope, block)
        }
      }
    }
  }
}
