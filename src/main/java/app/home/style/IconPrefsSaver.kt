package app.home.style

import app.style.StyleVariant
import kotlinx.coroutines.CoroutineScope

/** Launched by the home style screen's event handler: saves the picked theme (the icon look) through the view model. */
class IconPrefsSaver(
    private val viewModel: HomeStyleViewModel,
    private val size: StyleVariant,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onThemeOptionSelected(size)
    }
}
