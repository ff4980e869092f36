// Stand-in for Compose animation-core's transitions (package s): Transition (z0_2) with its animations (i), child
// transitions (j), current and target state, its animation states (w0_2, t0_2), deferred animations, the infinite
// transition (M_2), the vector converters and the transition's frame loop (y0_2). The stand-in renderer has no
// frames, so a transition is always settled or jumps, and the loop has no frames to wait for.
package s

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Transition<S> (s.z0_2): its current state (a, read with u()), its target state (d) and current segment (f()). */
class z0_2 @JvmOverloads constructor(initialState: Any? = null) {
    @JvmField val i = ArrayList<Any?>()
    @JvmField val j = ArrayList<z0_2>()

    /** The transition's current state. */
    class CurrentState(@JvmField var value: Any?) {
        fun u(): Any? = value
    }

    @JvmField val a = CurrentState(initialState)
    @JvmField val d: Q.SnapshotState<Any?> = Q.d_2.I(initialState)

    /** The segment from the current state to the target. */
    fun f(): u0_2<Any?> = object : u0_2<Any?> {
        override val initialState: Any? = a.u()
        override val targetState: Any? = d.value
    }

    /** Moves to [target]; with no frames to run the transition over, it settles there at once. */
    fun animateTo(target: Any?) {
        d.value = target
        a.value = target
    }
}

/** Transition.DeferredAnimation: animates a value of [converter]'s type along [transition] once a child asks. */
class DeferredAnimation(@JvmField val transition: z0_2, @JvmField val converter: Any?, @JvmField val label: String?)

/** createDeferredAnimation(transition, typeConverter, label) with the compiled defaults mask (bit 2: no label). */
object E0_2 {
    @JvmStatic fun a(transition: z0_2, converter: Any?, label: String?, composer: Q.o, changed: Int, defaults: Int): DeferredAnimation {
        val cached = composer.H()
        if (cached is DeferredAnimation && cached.transition === transition) return cached
        return DeferredAnimation(transition, converter, if (defaults and 2 != 0) "DeferredAnimation" else label).also { composer.c0(it) }
    }
}

/** TwoWayConverter: a value to its animation vector (a) and back (b). */
class TwoWayConverter<T>(@JvmField val a: (T) -> FloatArray, @JvmField val b: (FloatArray) -> T)

/** The vector converters (VectorConvertersKt); h is IntSize's, over a packed width and height. */
object H0_2 {
    @JvmField val h: TwoWayConverter<Long> = TwoWayConverter(
        { size -> floatArrayOf((size shr 32).toFloat(), (size and 0xffffffffL).toFloat()) },
        { v -> (v[0].toLong() shl 32) or (v[1].toLong() and 0xffffffffL) },
    )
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
