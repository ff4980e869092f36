// Stands in for the Compose compiler's restart lambda of HomeScreenUi.HomePagerContent (made-up name).
package app.flow2

class HomePagerContentRestart(
    private val homeViewState: HomeViewState,
    private val modifier: c0.o,
    private val pagerState: D.e_2,
    private val onPageChange: (Any?) -> Unit,
    private val isScrolling: () -> Unit,
    private val isDraggingProvider: (Any?) -> Unit,
    private val isSomeWhereElse: (Any?) -> Unit,
    private val wallpaperBlurState: Boolean,
    private val onHomeUiEvent: (Any?) -> Unit,
    private val bottomDrawerState: (Any?) -> Unit,
    private val updateBottomDrawerIndex: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Passes the flags on as they stand, unlike compiled restart lambdas, which run them through
     * updateChangedFlags.
     */
    override fun invoke(composer: Any?, force: Any?) =
        HomeScreenUi.HomePagerContent(
            homeViewState, modifier, pagerState, onPageChange, isScrolling, isDraggingProvider, isSomeWhereElse,
            wallpaperBlurState, onHomeUiEvent, bottomDrawerState, updateBottomDrawerIndex, composer as Q.o, changed or 1,
            changed1
        )
}
