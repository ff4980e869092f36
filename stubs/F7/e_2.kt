// Stands in for an R8-merged pointer-input lambda (F7.e_2): the press, release, gesture, end and start handlers of
// a gesture detector. No pointer events reach the stand-in's compositions, so it waits until it is cancelled.
package F7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class e_2(
    @JvmField val onPress: Function2<*, *, *>?,
    @JvmField val onRelease: Function2<*, *, *>?,
    @JvmField val onGesture: Function1<*, *>,
    @JvmField val onEnd: Function0<*>,
    @JvmField val onStart: Function0<*>,
    @JvmField val threshold: Double,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { kotlinx.coroutines.awaitCancellation() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Nothing>)
}
