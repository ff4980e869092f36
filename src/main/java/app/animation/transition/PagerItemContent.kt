/*
 * Renders one page of the desktop pager. It selects the page's model by index, works out whether
 * that page is current and how many pages there are, then builds the callbacks gridPage takes.
 * Each callback lives in its own composer group opened with a fixed key and stored through c0.
 * Most of them wrap onPageSelected together with selectedPageState or pageSpacingState; the drop
 * callback also captures dropState, gridLayoutState, scrollScope and the page model. Everything
 * then goes to gridPage along with the caller's composer.
 */
package app.animation.transition

import Q.Y0_2
import Q.a0_2
import app.desktop.item.DesktopUiModel
import app.desktop.lambdas.DesktopActionLambda
import app.desktop.lambdas.PageDropLambda
import app.drag.lambdas.StateUpdateLambda
import app.dragdrop.GridDragAndDropUiModel
import app.grid.lambdas.CallbackLambda
import app.page.lambdas.StateCallbackLambda
import app.pager.lambdas.StatelessLambda
import app.ui.model.GridItemResizeUiModel
import app.ui.util.gridPage
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class PagerItemContent(
    private val visiblePageState: DesktopUiModel,
    private val isDraggingState: Boolean,
    private val dragState: GridItemResizeUiModel?,
    private val dropState: D.e_2,
    private val pageSize: Boolean,
    private val pagerState: Y0_2<*>,
    private val dragAndDrop: GridDragAndDropUiModel,
    private val onPageClick: (Int) -> Unit,
    private val selectedPageState: a0_2<*>,
    private val onPageSelected: (Pair<Int, Int?>) -> Unit,
    private val scrollScope: CoroutineScope,
    private val onPageDrawn: (Any?) -> Unit,
    private val userScrollEnabled: a0_2<*>,
    private val onPageLoaded: (Any?) -> Unit,
    private val onPageEvent: (Any?) -> Unit,
    private val pageSpacingState: a0_2<*>,
    private val gridLayoutState: a0_2<*>,
) : Function4<D.E_2, Int, Q.o, Int, Unit> {
    override fun invoke(
        pagerScope: D.E_2,
        page: Int,
        composer: Q.o,
        changed: Int
    ) {
        // page must be a valid index into visiblePageState.pages; an index out of range throws.
        val pageModel = visiblePageState.pages[page]
        // The comparison uses dropState.j(), the same call AutoScrollEffect uses for the visible
        // page.
        val isCurrentPage = page == dropState.j()
        // pagerState must hold a Number; for example, a stored 5 becomes pageCount 5 for gridPage.
        val pageCount = (pagerState.value as Number).toInt()

        // Each group below keeps its callback remembered until its inputs change
        composer.S(724358099)
        val clickChanged = composer.f(onPageClick) or composer.h(visiblePageState)
        var clickValue = composer.H()
        // Each group treats a composer.H result identical (===) to Q.k_2.a as having no stored
        // callback, and builds one.
        val empty = Q.k_2.a
        // A new DesktopActionLambda is built when either the onPageClick or the visiblePageState
        // check is true, or nothing is stored; otherwise the stored one is reused.
        if (clickChanged || clickValue === empty) {
            clickValue = DesktopActionLambda(24, onPageClick, visiblePageState)
            composer.c0(clickValue)
        }
        // Unchecked cast: the stored value is used as the function type passed in this slot of
        // gridPage.
        val pageClick = clickValue as () -> Unit
        composer.p(false)

        composer.S(724361254)
        var itemValue = composer.H()
        // No inputs are checked here, so StatelessLambda(11) is built on the first pass and reused
        // on every later call.
        if (itemValue === empty) {
            itemValue = StatelessLambda(11)
            composer.c0(itemValue)
        }
        val itemTransform = itemValue as (Any?) -> Boolean
        composer.p(false)

        composer.S(724365569)
        val selectionChanged = composer.f(selectedPageState) or composer.f(onPageSelected)
        var selectionValue = composer.H()
        // Rebuilt when the check on selectedPageState or on onPageSelected is true.
        if (selectionChanged || selectionValue === empty) {
            selectionValue = PageStateLambda(2, selectedPageState, onPageSelected)
            composer.c0(selectionValue)
        }
        val selectionChange = selectionValue as (Any?, Any?) -> Unit
        composer.p(false)

        composer.S(724370021)
        val selectUpdateChanged = composer.f(onPageSelected)
        var selectUpdateValue = composer.H()
        // This group and the three after it check only onPageSelected before rebuilding.
        if (selectUpdateChanged || selectUpdateValue === empty) {
            selectUpdateValue = CallbackLambda(7, onPageSelected)
            composer.c0(selectUpdateValue)
        }
        val selectionUpdate = selectUpdateValue as (Any?) -> Unit
        composer.p(false)

        composer.S(724372533)
        val resetChanged = composer.f(onPageSelected)
        var resetValue = composer.H()
        if (resetChanged || resetValue === empty) {
            resetValue = StateCallbackLambda(2, pageSpacingState, onPageSelected)
            composer.c0(resetValue)
        }
        val spacingReset = resetValue as () -> Unit
        composer.p(false)

        composer.S(724374516)
        val spacingChanged = composer.f(onPageSelected)
        var spacingValue = composer.H()
        if (spacingChanged || spacingValue === empty) {
            spacingValue = PageStateLambda(3, pageSpacingState, onPageSelected)
            composer.c0(spacingValue)
        }
        val spacingChange = spacingValue as (Any?, Any?) -> Unit
        composer.p(false)

        composer.S(724378419)
        val selectChanged = composer.f(onPageSelected)
        var selectValue = composer.H()
        if (selectChanged || selectValue === empty) {
            selectValue = PageCallbackLambda(1, onPageSelected)
            composer.c0(selectValue)
        }
        val pageSelect = selectValue as (Any?, Any?) -> Unit
        composer.p(false)

        composer.S(724382638)
        val dropChanged = composer.f(dropState) or composer.h(scrollScope) or composer.h(visiblePageState)
        var dropValue = composer.H()
        // The drop callback is rebuilt when the check on dropState, scrollScope or
        // visiblePageState is true.
        if (dropChanged || dropValue === empty) {
            dropValue = PageDropLambda(dropState, pageSpacingState, gridLayoutState, scrollScope, visiblePageState)
            composer.c0(dropValue)
        }
        val pageDrop = dropValue as (Any?) -> Unit
        composer.p(false)

        composer.S(724386669)
        var updateValue = composer.H()
        // Like the StatelessLambda group, StateUpdateLambda is built once with pageSpacingState
        // and then reused.
        if (updateValue === empty) {
            updateValue = StateUpdateLambda(pageSpacingState, 1)
            composer.c0(updateValue)
        }
        val spacingUpdate = updateValue as (Any?) -> Unit
        composer.p(false)

        composer.S(724392397)
        // g checks the Boolean isDraggingState and f checks userScrollEnabled; the cast below
        // throws unless userScrollEnabled is an app.ui.lambda.MutableState.
        val scrollChanged = composer.g(isDraggingState) or composer.f(userScrollEnabled)
        var scrollValue = composer.H()
        if (scrollChanged || scrollValue === empty) {
            scrollValue = ValueSetter(isDraggingState, userScrollEnabled as app.ui.lambda.MutableState<*>)
            composer.c0(scrollValue)
        }
        val scrollToggle = scrollValue as (Any?) -> Unit
        composer.p(false)

        // The arguments follow gridPage's positional order. The first flag Int moves bits 4 to 6
        // of changed up to bits 16 to 18 and sets 0x30000000; for example, changed 0x10 gives
        // 0x30010000.
        gridPage(
            pageModel,
            isDraggingState,
            dragState,
            isCurrentPage,
            pageSize,
            page,
            pageCount,
            dragAndDrop,
            pageClick,
            itemTransform,
            selectionChange,
            selectionUpdate,
            spacingReset,
            spacingChange,
            pageSelect,
            pageDrop,
            spacingUpdate,
            onPageDrawn,
            scrollToggle,
            onPageLoaded,
            visiblePageState.appItemSizeFraction,
            null,
            onPageEvent,
            composer,
            ((changed shl 12) and 0x70000) or 0x30000000,
            1572864,
            0,
        )
    }
}
