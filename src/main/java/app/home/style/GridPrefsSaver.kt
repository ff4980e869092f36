package app.home.style

import app.style.StyleAccent
import kotlinx.coroutines.CoroutineScope

/** Launched by the home style screen's event handler: saves the picked home grid size through the view model. */
class GridPrefsSaver(
    private val viewModel: HomeStyleViewModel,
    private val gridType: StyleAccent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onScaleOptionSelected(gridType)
    }
}
