// Stands in for the Compose compiler's restart lambda of HomeScreenUi.HomeScreenWithDrawer (made-up name).
package app.flow2

class HomeScreenWithDrawerRestart(
    private val isEditMode: Boolean,
    private val homeViewState: HomeViewState,
    private val homeViewModel: DesktopViewModel,
    private val homePagerState: D.e_2,
    private val wallpaperBlurState: Boolean,
    private val onExitEditMode: (Any?) -> Unit,
    private val onUiEvent: (Any?) -> Unit,
    private val onDragAndDropUiEvent: (Any?) -> Unit,
    private val onContextMenuUiEvent: (Any?) -> Unit,
    private val onGridItemResizeUiEvent: (Any?) -> Unit,
    private val isSwipeRefreshing: () -> Unit,
    private val onSwipeRefresh: (Any?) -> Unit,
    private val bottomDrawerState: w.w_2,
    private val onBottomDrawerChange: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The flag words skip updateChangedFlags here, unlike the compiler's restart lambdas, which
     * pass changed or 1 and changed1 through it.
     */
    override fun invoke(composer: Any?, force: Any?) =
        HomeScreenUi.HomeScreenWithDrawer(
            isEditMode, homeViewState, homeViewModel, homePagerState, wallpaperBlurState, onExitEditMode, onUiEvent,
            onDragAndDropUiEvent, onContextMenuUiEvent, onGridItemResizeUiEvent, isSwipeRefreshing, onSwipeRefresh,
            bottomDrawerState, onBottomDrawerChange, composer as Q.o, changed or 1, changed1
        )
}
