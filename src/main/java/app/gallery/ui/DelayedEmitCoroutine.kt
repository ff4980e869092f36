/*
 * Resumable state machine. label records which suspending step comes next, and press keeps the
 * press interaction across suspensions so the release can refer to it.
 */
package app.gallery.ui

import W3.u0_2

/** Emits a press at the given offset, holds it for half a second, then emits its release. */
class DelayedEmitCoroutine(
    @JvmField val offset: Long,
    @JvmField val interactionSource: y.j_2,
    completion: b8.a_2?,
) : d8.i(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var press: y.l_2? = null

    @JvmField
    var label: Int = 0

    /**
     * Makes a fresh instance with the same offset and source for the new completion; the value
     * argument is ignored.
     */
    override fun a(completion: b8.a_2?, value: Any?): b8.a_2 {
        return DelayedEmitCoroutine(offset, interactionSource, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as u8.v_2?
        return (a(p2 as b8.a_2?, scope) as DelayedEmitCoroutine).l(Unit)
    }

    /**
     * Each step sets label before its suspending call, so a resume continues at the right point.
     * Label 0 emits the press, 1 starts the hold, 2 emits the release and 3 returns Unit; any
     * other label throws.
     */
    override fun l(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val state = label
        val source = interactionSource
        val pressInteraction: y.l_2?
        if (state == 0 || state == 1) {
            if (state == 0) {
                u0_2.Q(result)
                pressInteraction = y.l_2(offset)
                press = pressInteraction
                label = 1
                if (source.a(pressInteraction, this) === suspended) {
                    return suspended
                }
            } else {
                pressInteraction = press
                u0_2.Q(result)
            }
            val holdTime = Q4.a_2.Z(500, t8.f_2.MILLISECONDS)
            press = pressInteraction
            label = 2
            if (u8.y_2.h(holdTime, this) === suspended) {
                return suspended
            }
        } else if (state == 2) {
            pressInteraction = press
            u0_2.Q(result)
        } else if (state == 3) {
            u0_2.Q(result)
            return Unit
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val release = y.m_2(pressInteraction)
        // press is cleared before the release is sent, so the field no longer holds the finished
        // interaction.
        press = null
        label = 3
        if (source.a(release, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
