// Stands in for the text magnifier's animation block (obfuscated name L.G_2): animates the magnifier's
// position animatable to the new offset.
package L

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class G_2(private val animatable: s.d_2, private val target: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(i0.b_2(target))
    }
}
