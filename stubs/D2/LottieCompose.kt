// Stand-in for the animation library's Compose loader (obfuscated package D2): a raw-resource composition spec
// (n_2), the default retry policy (s_2), the result holder (m_2) and the loading effect (t_2). The stand-in's
// player draws nothing and parses no animation JSON, so loading completes with an empty composition.
package D2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** LottieCompositionSpec.RawRes */
data class n_2(@JvmField val a: Int)

/** The default onRetry lambda (kind 3): never retries. */
class s_2(private val kind: Int, private val captured: Any?, private val arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(failCount: Any?, error: Any?, continuation: Any?): Any? = false
}

/** LottieCompositionResult: value is the composition once loaded (null before). */
class m_2 {
    @JvmField var value: z2.a_2? = null
    @JvmField var error: Throwable? = null
    val isComplete: Boolean get() = value != null || error != null

    fun complete(composition: z2.a_2) {
        if (!isComplete) value = composition
    }
}

/** The effect that loads the spec into the result held by [resultState]. */
class t_2(
    private val onRetry: Any?,
    private val context: android.content.Context,
    private val spec: n_2,
    private val imageAssetsFolder: String?,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String?,
    private val cacheKey: String?,
    private val resultState: Q.a0_2<*>,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { (resultState.value as m_2).complete(z2.a_2()) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
