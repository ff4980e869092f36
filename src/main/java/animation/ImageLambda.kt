package animation

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Two merged classes under one made-up name, told apart by their constructor:
 * - (repository, completion): the fix-up PrefFlowMapper runs for a stored wallpaper scale of zero, which is
 *   invalid: stores 1 in its place. Run as a block on the repository's context.
 * - (dampingRatio, stiffness, visibilityThreshold): Compose's FloatSpringSpec, a spring settled once within
 *   visibilityThreshold of its target (ImageHelper's spec source hands it out for every dimension).
 */
class ImageLambda private constructor(
    private val repository: PrefsRepository?,
    val dampingRatio: Float,
    val stiffness: Float,
    val visibilityThreshold: Float,
) : (Any?, Any?) -> Any?, FloatSpec {
    constructor(repository: PrefsRepository, completion: Any?) : this(repository, 0f, 0f, 0f)
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) :
        this(null, dampingRatio, stiffness, visibilityThreshold)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val repository = repository!!
        return suspend { repository.dataStore.edit { it[repository.wallpaperScale] = 1f } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
