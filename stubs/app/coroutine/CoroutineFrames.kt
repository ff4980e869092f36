// Stands in for a coroutine library helper under a made-up name: the continuation a holder waits on.
package app.coroutine

import app.holders.ConfigValueHolder
import kotlin.coroutines.Continuation

object CoroutineFrames {
    @JvmStatic
    fun continuationOf(holder: ConfigValueHolder): Continuation<Any?> = holder.continuation
}
