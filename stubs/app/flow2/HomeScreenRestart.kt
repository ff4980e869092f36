// Stands in for the Compose compiler's restart lambda of HomeScreenUi.HomeScreen (made-up name RestartAction,
// a merged lambda whose kind 10 restarts HomeScreen).
package app.flow2

class RestartAction(
    private val homeViewModel: DesktopViewModel,
    private val debug: () -> Unit,
    private val onUiEvent: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        HomeScreenUi.HomeScreen(homeViewModel, debug, onUiEvent, composer as Q.o, changed or 1)
}
