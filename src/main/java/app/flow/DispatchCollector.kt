/*
 * Implements one FlowCollector whose emit takes one of eleven paths, kinds 0 to 9 plus a fallback
 * for any other kind, and reads its two untyped slots through casts that only hold when the
 * constructor's kind matches what was stored. Kinds 0, 6, 7 and 9 forward values to a downstream
 * collector held in first, and GuardedFlow builds collectors of those kinds. Kinds 7 and 8 end
 * collection by throwing an AbortFlowException owned by this instance, so whoever collects must
 * catch it and compare owners.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import resource.Failure as ErrorState
import resource.Resource
import error.ErrorHandlerAction
import error.ThrowableHandler as ErrorHandlerSource
import app.flow2.OnReadyAction
import app.flow2.UiState
import app.navigation.NavigationCommandJob as NavigationCommand
import v4.ConfigKeys
import v4.ConfigState

/**
 * Flow collector whose behaviour is chosen by [kind]; [first] and [second] carry the state of that kind.
 */
class DispatchCollector(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : FlowCollector<Any?> {

  /**
   * Builds kind 8: the predicate goes in first and must be a suspending (Any?) -> Boolean, and the
   * result holder goes in second.
   */
  constructor(predicate: Function2<*, *, *>, result: Ref.ObjectRef<Any?>) : this(8, predicate, result)

  /**
   * Builds kind 7 with the slots in the opposite order to the arguments: downstream goes in first
   * and the predicate in second.
   */
  constructor(predicate: u1.u_2, downstream: FlowCollector<Any?>) : this(7, downstream, predicate)

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        var state: Resource? = value as Resource?
        val downstream = first as FlowCollector<Any?>
        if (state is ErrorState) {
          // The error is reported first; a null answer from the handler drops it.
          if (ErrorHandlerSource.handleError(
              state.throwable,
              state.message ?: second as String?,
              ErrorHandlerAction(2, null)
            ) == null
          ) {
            // Clearing the state here is the only way an ErrorState gets skipped by the emit
            // below.
            state = null
          }
        }
        if (state != null) {
          downstream.emit(state)
        }
      }
      // Launches work in the scope only when both values pass x and their f results differ;
      // otherwise the source is updated at once with next wrapped again.
      1 -> {
        val next = (value as i0.b_2).a
        val source = first as s.d_2
        val current = (source.d() as i0.b_2).a
        if (s0.c_2.x(current) && s0.c_2.x(next) && i0.b_2.f(current) != i0.b_2.f(next)) {
          val scope = second as CoroutineScope
          scope.launch(block = L.G_2(source, next, null))
        } else {
          source.e(i0.b_2(next))
        }
      }
      2 -> {
        val interaction = value as y.i
        val registry = first as M.a_2
        if (interaction is y.l_2) {
          var container = registry.v
          // The container is created on the first y.l_2 and cached in registry.v, so later
          // interactions reuse it.
          if (container == null) {
            container = M.A_2.a(registry.u)
            registry.v = container
          }
          val hostView = container.a(registry)
          hostView.b(
            interaction,
            registry.i,
            registry.y,
            registry.z,
            (registry.s.value as j0.r_2).a,
            (registry.t.value as M.h_2).d,
            registry.A
          )
          registry.w.value = hostView
        } else if (interaction is y.m_2) {
          (registry.w.value as M.t_2?)?.d()
        } else if (interaction is y.k_2) {
          (registry.w.value as M.t_2?)?.d()
        } else {
          registry.e.g(interaction, second as CoroutineScope)
        }
      }
      3 -> {
        val interaction = value as y.i
        val state = first as M.w_2
        if (interaction is y.n_2) {
          if (state.J) {
            state.T0(interaction)
          } else {
            state.K.b(interaction)
          }
        } else {
          var pending = state.G
          // A pending object is created once and stored in G, and V4.a_2.w(state) runs only on
          // that first creation.
          if (pending == null) {
            pending = M.D_2(state.F, state.C)
            V4.a_2.w(state)
            state.G = pending
          }
          pending.g(interaction, second as CoroutineScope)
        }
      }
      4 -> {
        // A false value leaves the target unchanged, and a true one copies r as a Float.
        if (value as Boolean) {
          val source = first as s.I_2
          (second as Q.a0_2<Any?>).value = (source.r.value as Number).toFloat()
        }
      }
      5 -> {
        // Every ready emission launches another OnReadyAction, so repeated ready states launch it
        // repeatedly.
        if ((value as UiState).isReady) {
          (first as z8.c_2).launch(block = OnReadyAction(second as N.D_2, null))
        }
      }
      6 -> {
        val preferences = value as y1.b_2
        (first as FlowCollector<Any?>).emit(ConfigState(preferences.c(ConfigKeys.KEY) as String?))
      }
      7 -> {
        // Emits while the predicate holds, then aborts the upstream flow.
        if ((second as u1.u_2).invoke(value) as Boolean) {
          (first as FlowCollector<Any?>).emit(value)
        } else {
          // The owner is this collector, which lets GuardedFlow kind 5 tell its own abort apart
          // from others.
          throw AbortFlowException(this)
        }
      }
      8 -> {
        // Keeps the first value matching the predicate and stops collecting.
        if ((first as suspend (Any?) -> Boolean).invoke(value)) {
          (second as Ref.ObjectRef<Any?>).element = value
          // The match is stored before the throw, so it is already in the ref while the abort
          // unwinds.
          throw AbortFlowException(this)
        }
      }
      // The command runs before the value is forwarded, so its side effect always comes before the
      // downstream emit.
      9 -> {
        val target = first as FlowCollector<Any?>
        (second as NavigationCommand).invoke(value)
        target.emit(value)
      }
      else -> {
        // Adding A, adding B and then removing A leaves true; removing B as well sets false.
        // Removal matches by equals and drops one occurrence.
        val interaction = value as y.i
        val holder = first as ArrayList<Any?>
        if (interaction is y.d_2) {
          holder.add(interaction)
        } else if (interaction is y.e_2) {
          holder.remove(interaction.a)
        }
        (second as Q.a0_2<Any?>).value = !holder.isEmpty()
      }
    }
  }
}
