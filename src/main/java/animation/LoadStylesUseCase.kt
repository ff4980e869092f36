package animation

import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleUiModel
import app.style.StyleVariant
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Reads the stored style (icon shape, theme, grid scale) from prefs as the style stage's model, the
 * reverse of the by-name mapping applyPreferences writes with. Run as a block on the repository's context.
 */
class LoadStylesUseCase(private val repository: PrefsRepository, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<StyleUiModel>)

    private suspend fun load() = StyleUiModel(
        StyleBase.valueOf(repository.iconShape.first().name),
        StyleVariant.valueOf(repository.themeOptionFlow.first().name),
        StyleAccent.valueOf(repository.scaleOptionFlow.first().name),
    )
}
