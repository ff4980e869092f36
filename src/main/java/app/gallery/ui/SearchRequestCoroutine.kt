/*
 * Starts tap handling in a pointer-input scope. invoke makes a fresh copy holding that scope; its
 * first step builds a kind 0 ActionHandler and passes it to J1_2.d, and the coroutine finishes
 * once that call completes.
 */
package app.gallery.ui

import Q.a0_2
import W3.u0_2
import android.content.Context
import w.J1_2

/** Waits for taps on the pointer input and hands each one to an [ActionHandler] of kind 0. */
class TapGestureCoroutine(
    @JvmField val pressed: a0_2<Boolean>,
    @JvmField val toastContext: Context,
    @JvmField val message: String,
    @JvmField val scope: z8.c_2,
    @JvmField val interactionSource: y.j_2,
    completion: b8.a_2?,
) : d8.i(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var pointerScope: Any? = null

    /**
     * The value argument becomes pointerScope on the copy, and the first step reads it back from
     * there.
     */
    override fun a(completion: b8.a_2?, value: Any?): b8.a_2 {
        val coroutine = TapGestureCoroutine(pressed, toastContext, message, scope, interactionSource, completion)
        coroutine.pointerScope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val inputScope = p1 as u0.w_2?
        return (a(p2 as b8.a_2?, inputScope) as TapGestureCoroutine).l(Unit)
    }

    override fun l(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.Q(result)
        } else {
            u0_2.Q(result)
            val inputScope = pointerScope as u0.w_2?
            val handler = ActionHandler(pressed, toastContext, message, scope, interactionSource, 0)
            label = 1
            if (J1_2.d(inputScope, null, null, handler, this, 7) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
