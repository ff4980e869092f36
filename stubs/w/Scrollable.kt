// Stand-in for Compose foundation's scrolling types (obfuscated package w): a scrollable state, a fling behavior,
// and the lambda that runs a pointer-input block with the caller's coroutine context (B0_2).
package w

/** ScrollableState */
interface d1_2

/** FlingBehavior */
interface z0_2

/** The block runPointerInput hands its scope, run with the context it was given. */
class B0_2(@JvmField val context: kotlin.coroutines.CoroutineContext, private val block: Function2<*, *, *>, completion: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
