package app.drawercontent

import app.contacts.search.SearchScreenLambda
import app.flow2.DesktopViewModel
import app.flow2.HomeViewState

/**
 * The home scaffold's sheet content in compiled form (kind [kind], 7 here), given the sheet's column
 * scope, the composer and the flags: SearchScreenLambda's kind 7 (the widget sheet), run on the sheet's scope.
 */
class DrawerSheet(
    private val value: HomeViewState,
    private val scaffoldState: N.D_2,
    private val homeViewModel: DesktopViewModel,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (SearchScreenLambda(value, scaffoldState, homeViewModel, kind) as z.c0_2.() -> Unit).invoke(p1 as z.c0_2)
    }
}
