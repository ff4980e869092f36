// Stand-in for Compose foundation's gesture types (obfuscated package w): orientation and an anchored draggable
// state that holds its current value and offset (nothing is dragged or animated).
package w

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Orientation */
enum class D0_2 { Vertical, Horizontal }

/** Gesture defaults the compiled code passes along (plain markers). */
object a_2 {
    /** default snap/decay behaviour */
    @JvmField val i = Any()
    /** default velocity threshold */
    @JvmField val r = Any()
}

/**
 * AnchoredDraggableState(initialValue, positionalThreshold, velocityThreshold, snapAnimationSpec, decayAnimationSpec,
 * confirmValueChange): g holds the current value; b() is the anchors (none until the layout gives them), d() the offset.
 */
class w_2(initialValue: Any?, positionalThreshold: Function1<*, *>?, velocityThreshold: Function0<*>?,
          snapAnimationSpec: Any?, decayAnimationSpec: Any?, private val confirmValueChange: Any?) {
    @JvmField val g = Q.d_2.I(initialValue)
    /** The offset (NaN reads as 0 where a drag starts from it). */
    @JvmField val j = Q.d_2.F(0f)
    private val anchors: C0_2 = C0_2(emptyMap())
    fun b(): Any? = anchors
    fun d(): Float = j.floatValue
    /** requireOffset: the offset, which must have been set (not NaN). */
    fun k(): Float = j.floatValue.also { check(!it.isNaN()) { "The offset was read before being initialized" } }

    /** The offset a raw drag by [delta] leads to, kept between the anchors when they are known (C0_2). */
    fun c(delta: Float): Float {
        val start = j.floatValue.let { if (it.isNaN()) 0f else it }
        val positions = anchors.a.positions.values
        val target = start + delta
        return if (positions.isEmpty()) target else target.coerceIn(positions.min(), positions.max())
    }
    val currentValue: Any? get() = g.value

    /** Moves to [value] when confirmValueChange allows it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(value: Any?) {
        if ((confirmValueChange as? Function1<Any?, Any?>)?.invoke(value) != false) g.value = value
    }
}

/** The anchored draggable state's saver parts: d saves the state's current value. */
object q_2 {
    @JvmField val d: Function2<Any?, Any?, Any?> = { _, state -> (state as w_2).currentValue }
}

/** The tap gesture detector (detectTapGestures(scope, onDoubleTap, onLongPress, onTap, continuation, defaults)): the
 *  stand-in has no pointer input, so no tap ever arrives and the detector waits until its coroutine is cancelled.
 *  Its awaitFirstDown reads the events a caller queues on a pointer scope. */
object J1_2 {
    @JvmStatic fun d(scope: Any?, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, continuation: b8.a_2, defaults: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val waiting: suspend () -> Unit = { kotlinx.coroutines.awaitCancellation() }
        return waiting.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    /** awaitFirstDown(scope): waits for an event whose changes are all unconsumed presses and gives its first change. */
    @JvmStatic suspend fun c(scope: u0.E_2): Any? {
        while (true) {
            val changes = scope.d(u0.i.Main).a
            if (changes.isNotEmpty() && changes.all { it.d && !it.h }) return changes[0]
        }
    }
}

/** The drag gesture detector's steps, over the events of a pointer input scope. */
object j0_2 {
    /** The touch slop: 8 dp, as Android's view configuration has it. */
    private val touchSlop: Float get() = android.content.res.Resources.getSystem().displayMetrics.density * 8f

    /**
     * awaitTouchSlopOrCancellation(scope, pointerId): the change that takes the pointer past the touch slop, or
     * null when it is consumed or lifted first (another pressed pointer takes over a lifted one).
     */
    @JvmStatic suspend fun c(scope: u0.E_2, pointerId: Long): Any? {
        var pointer = pointerId
        var total = 0L
        while (true) {
            val event = scope.d(u0.i.Main)
            val change = event.a.firstOrNull { it.a == pointer } ?: return null
            if (change.h) return null
            if (!change.d) {
                pointer = (event.a.firstOrNull { it.d } ?: return null).a
                continue
            }
            total = i0.b_2.j(total, u0.r_2.i(change, true))
            if (i0.b_2.c(total) >= touchSlop) return change
        }
    }

    /**
     * drag(scope, pointerId, onDrag): hands each move of the pointer to onDrag until it is lifted (true) or a
     * change is consumed by another handler (false); another pressed pointer takes over a lifted one.
     */
    @JvmStatic suspend fun e(scope: u0.E_2, pointerId: Long, onDrag: Function1<Any?, Any?>): Any? {
        var pointer = pointerId
        while (true) {
            val event = scope.d(u0.i.Main)
            val change = event.a.firstOrNull { it.a == pointer } ?: return false
            if (!change.d) {
                val otherDown = event.a.firstOrNull { it.d } ?: return !change.h
                pointer = otherDown.a
                continue
            }
            if (change.h) return false
            if (u0.r_2.i(change, true) != 0L) onDrag(change)
        }
    }
}
