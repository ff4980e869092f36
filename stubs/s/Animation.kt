// Stand-in for Compose's animation core under its obfuscated package s: easings, tween and spring specs and the
// compiled animate*AsState calls. Specs are plain values; an animated state jumps straight to its target (the
// stand-in draws nothing and so has no frames to animate over), and the finished listener is told when it does.
package s

import androidx.compose.animation.core.Easing

/** FiniteAnimationSpec: what the compiled callers pass around as a spec. */
interface D_2<out T>

/** CubicBezierEasing(a, b, c, d): the curve through (0, 0), (a, b), (c, d), (1, 1), solved for x by bisection. */
class w_2(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(p1: Float, p2: Float, t: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    override fun transform(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        var low = 0f
        var high = 1f
        var t = fraction
        repeat(32) {
            t = (low + high) / 2
            if (bezier(a, c, t) < fraction) low = t else high = t
        }
        return bezier(b, d, t)
    }
}

/** The standard easings (EasingKt). */
object C_2 {
    /** FastOutSlowInEasing */
    @JvmField val a: Easing = w_2(0.4f, 0.0f, 0.2f, 1.0f)
    /** LinearEasing */
    @JvmField val b: Easing = androidx.compose.animation.core.LinearEasing
}

/** TweenSpec(durationMillis, delay, easing); the compiled constructor call passes a defaults mask last. */
class F0_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Easing) : D_2<Nothing> {
    /** The Java call site's TweenSpec(duration, easing) with the delay defaulted (mask bit 2). */
    constructor(durationMillis: Int, easing: Easing, mask: Int) : this(durationMillis, 0, easing)
}

/** SpringSpec(dampingRatio, stiffness, visibilityThreshold) */
class SpringSpec(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Any?) : D_2<Nothing>

/** The spec factories (AnimationSpecKt), with the compiled defaults mask. */
object e_2 {
    /** tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing) */
    @JvmStatic fun l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): F0_2 =
        F0_2(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) C_2.a else easing)

    /** spring(dampingRatio = 1, stiffness = 1500, visibilityThreshold = null) */
    @JvmStatic fun k(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec =
        SpringSpec(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold)
}

/** The compiled animate*AsState calls (AnimateAsStateKt). */
object h_2 {
    private class Target<T>(@JvmField var value: T)

    @Suppress("UNCHECKED_CAST")
    private fun <T> animate(target: T, finishedListener: Function1<*, *>?, composer: Q.o): Q.Y0_2<T> {
        val state = Q.d_2.N(target, composer)
        // The last target reached: a new target is reached at once, and the listener hears of it.
        val cached = composer.H()
        val last = if (cached === Q.k_2.a) Target(target).also { composer.c0(it) } else cached as Target<T>
        if (last.value != target) {
            last.value = target
            if (finishedListener != null) composer.recordSideEffect { (finishedListener as Function1<Any?, Any?>).invoke(target) }
        }
        return state
    }

    /** animateFloatAsState(targetValue, animationSpec, label, finishedListener) */
    @JvmStatic fun b(targetValue: Float, animationSpec: D_2<*>?, label: String?, finishedListener: Function1<*, *>?,
                     composer: Q.o, changed: Int, defaults: Int): Q.Y0_2<Float> = animate(targetValue, finishedListener, composer)

    /** animateDpAsState(targetValue, animationSpec, label): the target comes unboxed and the state holds it as a Dp. */
    @JvmStatic fun a(targetValue: Float, animationSpec: D_2<*>?, label: String?, composer: Q.o, changed: Int, defaults: Int): Q.Y0_2<W0.e_2> =
        animate(W0.e_2(targetValue), null, composer)
}

/** DecayAnimationSpec: passed through to the anchored draggable state, which settles without decay. */
interface y_2

/** Transition.Segment: a(initial, target) tells whether the transition runs from initial to target. */
interface u0_2<S> {
    val initialState: S
    val targetState: S
    fun a(initial: S, target: S): Boolean = initial == initialState && target == targetState
    /** initialState */
    fun b(): S = initialState
    /** targetState */
    fun c(): S = targetState
}
