// Stand-in for Compose animation-core's transitions (package s): Transition (z0_2) with its animations (i)
// and child transitions (j), its animation states (w0_2, t0_2), the infinite transition (M_2) and the
// transition's frame loop (y0_2). The stand-in runs no frame clock, so the loop has no frames to wait for.
package s

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Transition */
class z0_2 {
    @JvmField val i = ArrayList<Any?>()
    @JvmField val j = ArrayList<z0_2>()
}

/** Transition.TransitionAnimationState */
class w0_2

/** Transition.DeferredAnimation */
class t0_2

/** InfiniteTransition: a its animations, b whether they need to run again. */
class M_2 {
    @JvmField val a = S.d_2<Any?>(arrayOfNulls(16))
    @JvmField val b: Q.a0_2<Any?> = Q.d_2.I(false)
}

/** The transition's frame loop, started with its scope and continuation. */
class y0_2(private val transition: z0_2, continuation: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {}.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
