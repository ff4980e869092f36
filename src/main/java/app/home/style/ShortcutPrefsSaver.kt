package app.home.style

import app.style.StyleBase
import kotlinx.coroutines.CoroutineScope

/** Launched by the home style screen's event handler: saves the picked icon shape through the view model. */
class ShortcutPrefsSaver(
    private val viewModel: HomeStyleViewModel,
    private val shape: StyleBase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onIconShapeSelected(shape)
    }
}
