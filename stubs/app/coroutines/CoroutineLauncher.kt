// Stands in for kotlinx.coroutines' launch in its compiled form under a made-up name; hands on to the
// builders' stand-in (u8.y_2.t).
package app.coroutines

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
               block: Function2<*, *, *>, mask: Int): kotlinx.coroutines.Job = u8.y_2.t(scope, context, start, block, mask)
}
