// Stands in for the Compose compiler's content lambda of the home route (made-up name, kind 3): composes the
// home screen for the route's view model, with its debug action and its event callback.
package composables

import app.flow2.DesktopViewModel
import app.flow2.HomeScreenUi

class ViewModelScreenContent(
    private val viewModel: Any?,
    private val debug: Any?,
    private val onAction: Function1<*, *>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) = when (kind) {
        3 -> HomeScreenUi.HomeScreen(
            viewModel as DesktopViewModel, debug as () -> Unit, onAction as (Any?) -> Unit, composer as Q.o, 0
        )
        else -> throw IllegalStateException("No content for kind $kind")
    }
}
