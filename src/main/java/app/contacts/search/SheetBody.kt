package app.contacts.search

import app.flow2.AnimatedContent3
import app.flow2.BottomSheetType
import app.flow2.DesktopViewModel
import app.flow2.DrawerParams
import app.flow2.HomeViewState
import app.flow2.ScaledViewStateUpdate
import events.CloseWidgetsEvent

/**
 * The home sheet's body (kind 2 here): the widget drawer while the widget sheet is chosen. Its close
 * goes through the view model, and its height, as a share of the screen, becomes the drawer height.
 */
internal class SheetBody(
    private val value: HomeViewState,
    private val scaffoldState: N.D_2,
    private val homeViewModel: DesktopViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (value.bottomSheetType != BottomSheetType.WIDGET) return
        AnimatedContent3.DrawerInstance(
            DrawerParams(
                closeDrawer = { homeViewModel.onEvent(CloseWidgetsEvent) },
                onHeightChange = { height -> homeViewModel.dispatch(ScaledViewStateUpdate(height)) },
                open = scaffoldState.a.isVisible,
            )
        )
    }
}
