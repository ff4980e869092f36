package animation

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The fix-up PrefFlowMapper runs for a stored wallpaper scale of zero, which is invalid: stores 1 in its
 * place. Run as a block on the repository's context.
 */
class ImageLambda(private val repository: PrefsRepository, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { repository.dataStore.edit { it[repository.wallpaperScale] = 1f } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
