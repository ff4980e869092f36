/*
 * Packs many small one-argument callbacks into one class. Each instance holds a case index fixed
 * at construction plus two captured values, and invoke switches on that index to choose which body
 * runs. Branches cast the captured receiver and argument, and usually p1, to the types that case
 * expects, so an index paired with the wrong captures fails with ClassCastException only when
 * called. Most branches return Unit; others return a computed value, null, or whatever their last
 * call yields. The instance's own fields are read-only, and all mutation happens on the captured
 * objects.
 */
package app.ui.lambda

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Any?>(1) declares arity one, and Function1 lets an instance be passed wherever a
 * one-argument Kotlin function is expected.
 */
class DispatchLambda(val labmdaClassIndex:Int, val receiver: Any?, val argument:Any?) : Lambda<Any?>(1), Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        // Indexes 0 through 24 have their own branches; any other value falls to the final else
        // branch.
        return when(labmdaClassIndex){
            // y runs on the receiver first, then p1 goes to the argument's d; a null argument
            // skips only the second call.
            0->{
                (receiver as Q.u_2).y(p1)
                (argument as p.I_2<Any?>?)?.d(p1)
                Unit
            }
            1->{
                // The cause decides the path: null is normal completion, CancellationException is
                // cancellation, and any other Throwable is a failure.
                val error=p1 as Throwable?
                val completer=receiver as b1.i
                when (error) {
                    is CancellationException -> {
                        // d is set to true in all three paths before b is checked, so it is
                        // recorded even when b is already null.
                        completer.d = true
                        val pending = completer.b
                        // The a, b and c references are cleared only when e accepts the outcome;
                        // if the call returns false, they stay set.
                        if (pending != null && pending.e.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                    null -> {
                        val future = argument as u8.B_2
                        // The state read for the future decides three outcomes: a V_2 instance
                        // means not finished, an o instance carries an exception in a, and
                        // anything else is unwrapped by y_2.y.
                        val resultOrException = u8.f0_2.d.get(future)
                        if (resultOrException is u8.V_2) {
                            throw IllegalStateException("This job has not completed yet")
                        }
                        if (resultOrException is u8.o) {
                            // This exception is thrown out of the callback itself rather than
                            // handed to the pending object.
                            throw resultOrException.a
                        }
                        val result = u8.y_2.y(resultOrException)
                        completer.d = true
                        val pending = completer.b
                        // Same clearing rule as the cancellation path, but the unwrapped result is
                        // passed through k.
                        if (pending != null && pending.e.k(result)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                    else -> {
                        completer.d = true
                        val pending = completer.b
                        // Same clearing rule, with the failure cause passed through l.
                        if (pending != null && pending.e.l(error)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                }
                Unit
            }
            2->{
                val parentCoordinates=p1 as c0.o
                val childCoordinates=argument as c0.o
                // The child's position is computed by calling n on the parent coordinates, then
                // handed to node.Z.
                val position = parentCoordinates.n(childCoordinates)
                val node=receiver as A0.K_2
                node.Z(position)
                Unit
            }
            3->{
                val popup=receiver as a1.s_2
                val positionProvider=argument as a1.u_2
                // The provider is set before o() runs, so o sees the new provider.
                popup.setPositionProvider(positionProvider)
                popup.o()
                a1.f_2()
            }
            4->{
                val value=p1 as f0.b_2
                val predicate=receiver as a0.s_2
                // The predicate's result is cast to Boolean: true yields the captured argument,
                // false yields null, and a non-Boolean throws ClassCastException.
                if (predicate.invoke(value) as Boolean) argument as f0.k_2 else null
            }
            5->{
                p1 as y0.P_2
                // Cases 5 and 6 make the same call and differ only in which field of the argument
                // supplies the fifth value.
                y0.P_2.i(
                    p1,
                    receiver as y0.Q_2,
                    0,
                    0,
                    (argument as j0.l_2).B,
                    4
                )
                Unit
            }
            6->{
                p1 as y0.P_2
                y0.P_2.i(p1, receiver as y0.Q_2, 0, 0, (argument as j0.Q_2).S, 4)
                Unit
            }
            7->{
                // The five values of p1's context are read first, because they are written into
                // the receiver's context below.
                val dr=p1 as l0.d_2
                val drawCond=dr.K().h()
                val constraints=dr.K().j()
                val layoutDr=dr.K().g()
                val size=dr.K().k()
                val paddingValues=dr.K().i as m0.c_2?
                val drawer=argument as app.flow2.U_2

                // The receiver's own five values are saved here so the finally block can write
                // them back.
                val r=receiver as l0.d_2
                val drawCond2=r.K().h()
                val constraints2=r.K().j()
                val layoutDr2=r.K().g()
                val size2=r.K().k()
                val paddingValues2=r.K().i as m0.c_2?

                // Run the block with the incoming draw context, then put the previous one back.
                val context=r.K()
                context.q(drawCond);context.r(constraints);context.p(layoutDr);context.s(size);context.i=paddingValues
                // k() on the incoming layoutDr is paired with i() in finally, so the pair stays
                // balanced even if drawer throws.
                layoutDr.k()
                try {
                    drawer.invoke(r)
                } finally {
                    layoutDr.i()
                    val restored=r.K()
                    restored.q(drawCond2);restored.r(constraints2);restored.p(layoutDr2);restored.s(size2);restored.i=paddingValues2
                }
                Unit
            }
            8->{
                val painters:List<*>
                // The int value of p1 indexes the captured list, so a value outside 0 until size
                // throws IndexOutOfBoundsException before null is returned.
                val painterId=(p1 as Number).toInt()
                painters= argument as List<*>
                painters[painterId]
                receiver as l6.g_2
                null
            }
            9->{
                val p1s=p1 as y0.P_2
                val zIndex=(argument as r.v_2).c.h()
                val receiverPlaceable=receiver as y0.Q_2
                // The layer position is derived from a (0, 0) position and the receiver's s_3,
                // then passed to f0 with the zIndex read from the argument.
                val position=W3.u0_2.g(0, 0)
                y0.P_2.a(p1s, receiverPlaceable)
                val layerPosition: Long = W0.h_2.c(position, receiverPlaceable.s_3)
                receiverPlaceable.f0(layerPosition, zIndex, null)
                Unit
            }
            10->{
                val s0=p1 as s.u0_2<*>
                val state=receiver as r.j_2

                // Both lookups into state.d fall back to 0 when no entry exists. For example, if
                // only the target key has an entry with a = 5, shiftAnim is 0 and sizeAnim is 5.
                val sizes=state.d
                val initialEntry=sizes.b(s0.b()) as Q.Y0_2<*>?
                val shiftAnim=if (initialEntry != null) (initialEntry.value as W0.j_2).a else 0L
                var sizeAnim=0L
                val targetEntry=sizes.b(s0.c()) as Q.Y0_2<*>?
                if (targetEntry != null) {
                    sizeAnim = (targetEntry.value as W0.j_2).a
                }

                val cfg=argument as r.i
                // The elvis fallback s.e_2.k(0f, 0f, null, 7) applies both when no placement is
                // set and when its b returns null.
                val placement=cfg.e.value as animation2.O_2?
                val spec = placement?.let {
                    it.b.invoke(
                        W0.j_2(shiftAnim),
                        W0.j_2(sizeAnim)
                    ) as s.D_2<*>?
                } ?: s.e_2.k(0.0f, 0.0f, null, 7)
                spec
            }
            11->{
                p1 as Q.I_2
                val mObserver=receiver as s.M_2
                val interaction=argument as s.I_2
                // The interaction is passed to a.b and b.value is set to true before the result
                // object is built.
                mObserver.a.b(interaction)
                mObserver.b.value = true
                B0.d0_2(8, mObserver, interaction)
            }
            12->{
                val start=u8.w_2.UNDISPATCHED
                val state=argument as s.z0_2
                // The block built from state is passed to u8.y_2.t with the receiver and
                // UNDISPATCHED; the branch returns N1.w_2(1) regardless of that call.
                val block=s.y0_2(state, null)
                u8.y_2.t(receiver as z8.c_2, null, start, block, 1)
                N1.w_2(1)
            }
            13->{
                p1 as Q.I_2
                val r=receiver as s.z0_2
                val child=argument as s.z0_2
                // The child is appended to r.j before the result object is built; case 15 does the
                // same with r.i, and case 14 changes neither list.
                r.j.add(child)
                B0.d0_2(9,r,child)
            }
            14->{
                p1 as Q.I_2
                val r=receiver as s.z0_2
                B0.d0_2(10,r,argument as s.t0_2)
            }
            15->{
                p1 as Q.I_2
                val r=receiver as s.z0_2
                val child=argument as s.w0_2
                r.i.add(child)
                B0.d0_2(11,r,child)
            }
            16->{
                val scope=p1 as A0.M_2
                // c() runs on the scope before S. Case 16 passes the receiver's a field, while
                // case 17 passes the receiver itself.
                scope.c()
                l0.d_2.S(scope,(receiver as j0.D_2).a,argument as j0.S_2, 0.0f, null, 60)
                Unit
            }
            17->{
                val scope=p1 as A0.M_2
                scope.c()
                l0.d_2.S(scope,receiver as j0.g_2,argument as j0.S_2, 0.0f, null, 60)
                Unit
            }
            18->{
                // The cast only requires a Throwable or null, and the item is handed to the
                // receiver's b whatever the cause is.
                p1 as Throwable?
                val item=argument as y.i
                (receiver as y.j_2).b(item)
                Unit
            }
            19->{
                val event=p1 as MotionEvent
                // Only ACTION_DOWN stores an outcome in the receiver's e.
                val isSync = event.actionMasked == MotionEvent.ACTION_DOWN
                val filter=argument as u0.y_2
                if (isSync) {
                    val onTouchEvent=filter.d
                    // 2 when the handler accepted the down event, 3 otherwise.
                    val interception = if (!(onTouchEvent.invoke(event) as Boolean)) 3 else 2
                    (receiver as C.X_2).e = interception
                } else {
                    // Later events still reach the handler, but its result is ignored, so e keeps
                    // the value from the last down event.
                    val onTouchEvent=filter.d
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            20->{
                p1 as Throwable?
                val owner=receiver as g1.e_2
                val entries=owner.d as S.d_2<Any?>
                // The argument is passed to the owner's d entries through o, whatever p1 is.
                entries.o(argument as w.D_2)
                Unit
            }
            21->{
                val event=p1 as u0.t_2
                val velocityTracker=receiver as B3.o
                // The event is added to the tracker before velocities are computed, so the current
                // event counts.
                v0.c_2.a(velocityTracker, event)
                val configurationLocal=B0.B0_2.q
                val node=argument as w.s0_2
                // One maximum is read through the node and used for both axes.
                val maximumVelocity=(I3.b_2.o0(node, configurationLocal) as B0.k1_2).a()
                val maximumVelocityVector = android.support.v4.media.session.a_2.n(
                    maximumVelocity,
                    maximumVelocity
                )

                // Both components must be greater than zero. NaN fails because every comparison
                // with NaN is false, and 0 fails as well; G runs before the NullPointerException
                // is thrown.
                if (!(W0.o.b(maximumVelocityVector) > 0.0f) || !(W0.o.c(maximumVelocityVector) > 0.0f)) {
                    p2.g_2.G("maximumVelocity should be a positive value. You specified=" + W0.o.g(maximumVelocityVector))
                    throw NullPointerException()
                }

                val maximumVelocityX = W0.o.b(maximumVelocityVector)
                val velocityTrackerX = velocityTracker.b as v0.b_2
                // Each axis computes its velocity against its own maximum before the trackers are
                // reset.
                val x = velocityTrackerX.b(maximumVelocityX)
                val maximumVelocityY = W0.o.c(maximumVelocityVector)
                val velocityTrackerY = velocityTracker.c as v0.b_2

                val velocity = android.support.v4.media.session.a_2.n(x, velocityTrackerY.b(maximumVelocityY))

                // Reset the tracked data.
                kotlin.collections.u_2.o(velocityTrackerX.d, null)
                velocityTrackerX.e = 0
                kotlin.collections.u_2.o(velocityTrackerY.d, null)
                velocityTrackerY.e = 0

                // a is reset even when no sink is set, so the next gesture starts from empty data
                // either way.
                velocityTracker.a = (0L)
                val velocitySink = node.H
                if (velocitySink != null) {
                    // NaN components are sent as zero.
                    val sanitized = android.support.v4.media.session.a_2.n(
                        if (W0.o.b(velocity).isNaN()) 0.0f else W0.o.b(velocity),
                        if (!W0.o.c(velocity).isNaN()) W0.o.c(velocity) else 0.0f
                    )
                    // The sink receives the velocity only when H is non-null.
                    velocitySink.m(w.S_2(sanitized))
                }
                Unit
            }
            22->{
                val position=(p1 as w.P_2).a
                val node=argument as w.y0_2
                // Negate the delta when the node's flag is set
                val delta = i0.b_2.j(if (node.Q) -1f else 1f, position)

                // Vertical orientation takes the f component of the delta; every other orientation
                // takes e.
                val shift = if (node.M == w.D0_2.Vertical) {
                    i0.b_2.f(delta)
                } else {
                    i0.b_2.e(delta)
                }
                val state = (receiver as O.t_2).a
                val owner = state.n as O.r_2
                // The value returned by state.j goes to target.j, and target.k is set to 0
                // alongside it.
                val consumed = state.j(shift)
                val target = owner.a
                (target.j as Q.d0_2).i(consumed)
                (target.k as Q.d0_2).i(0.0f)
                Unit
            }
            23->{
                val position=(p1 as w.P_2).a
                // Horizontal orientation passes 1 as the last argument to i0.b_2.a; every other
                // orientation passes 2.
                val shift =
                    if ((argument as w.k1_2).d == w.D0_2.Horizontal)
                        i0.b_2.a(position, 0f, 1)
                    else
                        i0.b_2.a(position, 0f, 2)

                val logic = (receiver as w.h1_2).a
                // g is set to 1 before either path, so effect.e receives that 1.
                logic.g = 1
                val effect = logic.b
                // The effect is used only when it is non-null and a.d() or a.a() is true;
                // otherwise k1_2.a handles the shift.
                if (effect != null && (logic.a.d() || logic.a.a())) {
                    effect.e(shift, logic.g, logic.j)
                } else {
                    w.k1_2.a(logic, logic.h, shift, 1)
                }
                Unit
            }
            24->{
                (p1 as Number).toLong()
                val target=receiver as w.O1_2
                val accumulated = target.e
                // e is zeroed before the callback runs. If e is 3.5, the callback gets 3.5 and e
                // becomes 0, so anything added during the callback is kept for the next call.
                target.e = 0f
                (argument as Function1<Float, *>).invoke(accumulated)
                Unit
            }
            else -> {
                p1 as Q.I_2
                val holder=receiver as z.j0_2
                val count=holder.t
                val view=argument as View
                // Only a call that finds t at 0 registers the observer; later calls only raise the
                // count.
                if (count == 0) {
                    val attachObserver = holder.u
                    o1.q_2.h(view, attachObserver)
                    // Insets are requested at once only if the view is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(attachObserver)
                    o1.v_2.c(view, attachObserver)
                }
                // The count rises after registration, so the next call sees 1 and skips setup.
                holder.t++
                B0.d0_2(12, holder, view)
            }
        }
    }
}
