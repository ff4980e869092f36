/*
 * Builds the home screen in Compose: HomeScreen reads HomeViewState from the view model's state
 * holder, creates the scaffold, bottom-drawer and pager state plus a coroutine scope held in the
 * composition, registers its effects and passes DrawerSheet and PagerScaffoldContent to N.v0_2.b.
 * HomeScreenWithDrawer and HomePagerContent follow the same pattern for the edit-mode layer and
 * the pager page. Each composable packs its parameters into dirty bit masks and skips work when
 * every slot reads unchanged. Otherwise it rebuilds cached lambdas and states only when their
 * inputs are reported changed, and it ends by storing a restart object on the scope from
 * composer.r(). loadDataOnResume gates the desktop load, and invokeByThreshold picks a colour at
 * offset 0.5.
 */
package app.flow2

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.analytics.AnalyticsLogger
import app.gallery.ui.LambdaRunner as CapturedAction
import app.confirm.ConfirmDialogs
import app.contextmenu.ContextMenuLayer
import app.ui.support.BaseEncoder
import app.apps2.AnchoredDrawerStateFactory as DrawerStateFactory
import app.apps.AppsSheetState as DrawerValue
import app.drawercontent.DrawerSheet
import app.pager.ConstantProvider
import app.widget.WidgetCallback as PagerLayerBlock
import app.compose.DispatchingAction as ResumeAction
import app.desktop.HomeSelectorFunction as ThresholdProvider
import app.theme.AppTheme
import app.util4.AppUtils
import app.wallpaper2.WallpaperState
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow
import app.animation.transition.OffsetTransform
import app.animation.transition.ValueSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

object HomeScreenUi {
    const val defaultIndex = 0

    init {
        1L.toString()
    }

    /**
     * Edit-mode layer: runs the edit-mode, pause, haptic and back blocks, then shows
     * DesktopContent inside ContextMenuLayer using homeViewState.contextMenuState. changed carries
     * caller-known bits for the first ten parameters and changed1 for the last four; both are
     * folded into dirty and dirty1 before anything is built.
     */
    @JvmStatic
    fun HomeScreenWithDrawer(
        isEditMode: Boolean,
        homeViewState: HomeViewState,
        homeViewModel: DesktopViewModel,
        homePagerState: D.e_2,
        wallpaperBlurState: Boolean,
        onExitEditMode: (Any?) -> Unit,
        onUiEvent: (Any?) -> Unit,
        onDragAndDropUiEvent: (Any?) -> Unit,
        onContextMenuUiEvent: (Any?) -> Unit,
        onGridItemResizeUiEvent: (Any?) -> Unit,
        isSwipeRefreshing: () -> Unit,
        onSwipeRefresh: (Any?) -> Unit,
        bottomDrawerState: w.w_2,
        onBottomDrawerChange: (Any?) -> Unit,
        composer: Q.o,
        changed: Int,
        changed1: Int
    ) {
        composer.U(835902646)
        // Each parameter owns a three-bit slot, where slot k uses the values 2·8^k and 4·8^k:
        // isEditMode uses 2/4, homeViewState 16/32, homeViewModel 128/256. When the caller left a
        // slot at zero, this check writes 4 if composer.g/h/f reports true for that argument and 2
        // otherwise; a slot the caller already filled is kept as given.
        var dirty = if ((changed and 6) == 0) (if (composer.g(isEditMode)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(homeViewState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(homeViewModel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(homePagerState)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(wallpaperBlurState)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(onExitEditMode)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.h(onUiEvent)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(onDragAndDropUiEvent)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(onContextMenuUiEvent)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(onGridItemResizeUiEvent)) 536870912 else 268435456)
        }
        // dirty1 applies the same slot scheme to changed1 for the last four parameters, starting
        // again at 2/4 for isSwipeRefreshing.
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(isSwipeRefreshing)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.h(onSwipeRefresh)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.f(bottomDrawerState)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.h(onBottomDrawerChange)) 2048 else 1024)
        }
        // Skip when no input changed since the last composition
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.y()) {
            // Reached only when the masks match. 0x12492493 keeps bit 0 and the 2·8^k bit of every
            // slot, and 306783378 is that mask with bit 0 cleared, so each slot must hold its 2
            // value and composer.y() must return true. Example: if composer.h(homeViewState)
            // reported true, slot 1 holds 32 instead of 16, the masked value lacks 16, and the
            // else branch runs.
            composer.M()
        } else {
            // Each holder below is compared with this empty marker. A holder is rebuilt and passed
            // to composer.c0 when it is identical to the marker or when one of its inputs was
            // reported changed; otherwise the object returned by composer.H() is reused.
            val empty = Q.k_2.a
            composer.S(252674812)
            // derivedState wraps ViewStateLambda through Q.d_2.B and is rebuilt only when
            // homeViewState is reported changed. Later holders pass derivedState to composer.f, so
            // a new instance here can cause those holders to be rebuilt too.
            val stateChanged = composer.f(homeViewState)
            var derivedHolder: Any? = composer.H()
            if (stateChanged || derivedHolder === empty) {
                derivedHolder = Q.d_2.B(ViewStateLambda(homeViewState, 0))
                composer.c0(derivedHolder)
            }
            val derivedState = derivedHolder as Q.Y0_2<*>
            composer.p(false)
            composer.S(252681063)
            // (dirty and 0xe) == 4 holds when the isEditMode slot contains 4, for example after
            // composer.g(isEditMode) returned true with slot 0 of changed left at zero.
            // homeViewState is checked again with composer.h whatever its dirty slot holds.
            val editModeInvalid = ((dirty and 0xe) == 4) or composer.h(homeViewState)
            // 0x70000 covers the onExitEditMode slot, bits 16 to 18, and 131072 is that slot's 4
            // value. exitChanged is reused by the edit, pause and back holders below.
            val exitChanged = (dirty and 0x70000) == 131072
            // Uses non-short-circuit or, so composer.f(derivedState) runs on every pass whatever
            // the earlier flags are; replacing it with || would skip that call whenever an earlier
            // flag is true.
            val editEffectInvalid = editModeInvalid or exitChanged or composer.f(derivedState)
            var editEffectHolder: Any? = composer.H()
            if (editEffectInvalid || editEffectHolder === empty) {
                // EditModeEffect captures isEditMode, the view state, the exit callback and
                // derivedState, plus a trailing null, and is then passed to Q.d_2.f next to
                // isEditMode.
                editEffectHolder = EditModeEffect(isEditMode, homeViewState, onExitEditMode, derivedState, null)
                composer.c0(editEffectHolder)
            }
            val editEffect = editEffectHolder as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, isEditMode, editEffect)
            val pauseEvent = androidx.lifecycle.n_2.ON_PAUSE
            composer.S(252686363)
            val pauseInvalid = composer.h(homeViewState) or exitChanged or composer.f(derivedState)
            var pauseHolder: Any? = composer.H()
            if (pauseInvalid || pauseHolder === empty) {
                // EventAction with tag 4 captures the same exit callback and derivedState as the
                // edit block and is passed to s3.d_2.c together with the ON_PAUSE value.
                pauseHolder = EventAction(homeViewState, onExitEditMode, derivedState, 4)
                composer.c0(pauseHolder)
            }
            val onPause = pauseHolder as Function0<*>
            composer.p(false)
            s3.d_2.c(pauseEvent, null, onPause, composer, 6)
            // haptics is read through composer.k and cast to q0.a_2. HapticEffect is rebuilt when
            // it or the view state is reported changed, and it is passed next to
            // homeViewState.inEditMode rather than the isEditMode parameter.
            val haptics = composer.k(B0.B0_2.j) as q0.a_2
            val isEditing = homeViewState.inEditMode
            composer.S(252692566)
            val hapticInvalid = composer.h(homeViewState) or composer.h(haptics)
            var hapticHolder: Any? = composer.H()
            if (hapticInvalid || hapticHolder === empty) {
                hapticHolder = HapticEffect(homeViewState, haptics, null)
                composer.c0(hapticHolder)
            }
            val hapticEffect = hapticHolder as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, isEditing, hapticEffect)
            composer.S(252697989)
            // The back block checks only the exit callback slot and derivedState, so a new
            // homeViewState alone does not rebuild it. The first argument to H3.b_2.c is the view
            // state's inEditMode.
            val backInvalid = exitChanged or composer.f(derivedState)
            var backHolder: Any? = composer.H()
            if (backInvalid || backHolder === empty) {
                backHolder = CapturedAction(18, onExitEditMode, derivedState)
                composer.c0(backHolder)
            }
            val onBack = backHolder as Function0<*>
            composer.p(false)
            H3.b_2.c(isEditing, onBack, composer, 0)
            // DesktopContent captures every input except isEditMode and onContextMenuUiEvent, and
            // it becomes the content passed to ContextMenuLayer.show.
            val content = Y.b_2.b(
                -525479721,
                DesktopContent(
                    homeViewState, bottomDrawerState, onBottomDrawerChange, homePagerState, isSwipeRefreshing,
                    onSwipeRefresh, onUiEvent, wallpaperBlurState, onExitEditMode, onDragAndDropUiEvent,
                    onGridItemResizeUiEvent, homeViewModel
                ),
                composer
            )
            // The last argument shifts the onContextMenuUiEvent slot (bits 25 to 27) right by 21
            // into bits 4 to 6, the callee's second slot, which matches the callback's position;
            // 0x180 fills the third slot. Example: a reported change puts 67108864 in dirty, and
            // 67108864 shr 21 is 32.
            ContextMenuLayer.show(
                homeViewState.contextMenuState,
                onContextMenuUiEvent,
                content,
                composer,
                ((dirty shr 21) and 0x70) or 0x180
            )
        }
        // Restart this composable when its scope is invalidated
        val scope = composer.r()
        if (scope != null) {
            // The restart object receives every parameter together with the caller's original
            // changed and changed1, not dirty and dirty1, so a restart repeats the same call.
            scope.d = HomeScreenWithDrawerRestart(
                isEditMode, homeViewState, homeViewModel, homePagerState, wallpaperBlurState, onExitEditMode,
                onUiEvent, onDragAndDropUiEvent, onContextMenuUiEvent, onGridItemResizeUiEvent, isSwipeRefreshing,
                onSwipeRefresh, bottomDrawerState, onBottomDrawerChange, changed, changed1
            )
        }
    }

    /**
     * Pager-page layer: draws the wallpaper when the view state holds a WallpaperState and fills
     * the area with the theme background. It sends pageSize values to onHomeUiEvent through
     * OffsetTransform, then lays out HomePagerBody. changed covers the first ten parameters, and
     * changed1 covers only updateBottomDrawerIndex.
     */
    @JvmStatic
    fun HomePagerContent(
        homeViewState: HomeViewState,
        modifier: c0.o,
        pagerState: D.e_2,
        onPageChange: (Any?) -> Unit,
        isScrolling: () -> Unit,
        isDraggingProvider: (Any?) -> Unit,
        isSomeWhereElse: (Any?) -> Unit,
        wallpaperBlurState: Boolean,
        onHomeUiEvent: (Any?) -> Unit,
        bottomDrawerState: (Any?) -> Unit,
        updateBottomDrawerIndex: (Any?) -> Unit,
        composer: Q.o,
        changed: Int,
        changed1: Int
    ) {
        composer.U(-768731140)
        var dirty = if ((changed and 6) == 0) (if (composer.h(homeViewState)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onPageChange)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(isScrolling)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(isDraggingProvider)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.h(isSomeWhereElse)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.g(wallpaperBlurState)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(onHomeUiEvent)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(bottomDrawerState)) 536870912 else 268435456)
        }
        // With only one extra parameter, dirty1 has a single slot, and the skip test below checks
        // (dirty1 and 3) == 2.
        val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.h(updateBottomDrawerIndex)) 2 else 4) else changed1
        // Skip when no input changed since the last composition
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.y()) {
            // Skipped only when every slot of dirty holds its 2 value, the low bits of dirty1
            // equal 2, and composer.y() returns true.
            composer.M()
        } else {
            // as? yields null for any other holder type, and then no wallpaper is drawn;
            // composer.S and composer.p(false) surround the if on both paths.
            val wallpaperState = homeViewState.wallpaperStateHolder as? WallpaperState
            composer.S(-1904150829)
            if (wallpaperState != null) {
                val alpha = wallpaperState.offsetYdp
                // Passes path, scale, offsetXdp and offsetYdp in that order. (dirty shr 3) and 0xe
                // moves the modifier slot (bits 4 to 6) into the callee's first slot, so 32
                // becomes 4.
                AppUtils.wallpaper(
                    modifier,
                    wallpaperState.path,
                    wallpaperState.scale,
                    wallpaperState.offsetXdp,
                    alpha,
                    null,
                    composer,
                    (dirty shr 3) and 0xe,
                    32
                )
            }
            composer.p(false)
            // The background layer starts from the caller's modifier passed through c_2.c with
            // 1.0f, adds PagerLayerBlock reading pagerState, and paints AppTheme's background
            // colour.
            val filledModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            z.o.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(filledModifier, PagerLayerBlock(0, 1, pagerState)),
                    AppTheme.colors(composer).background,
                    j0.J_2.a
                ),
                composer,
                0
            )
            // The desktop page's size, kept outside edit mode (ValueSetter), goes to the view model as a SizeEvent
            // (OffsetTransform, no inset), counted once the home pager has settled on the desktop page.
            var pageSizeHolder = composer.H()
            // pageSize is created once with the value null and kept across passes; the same state
            // object is given to ValueSetter in the layout modifier and read by the collector
            // below.
            if (pageSizeHolder === Q.k_2.a) {
                pageSizeHolder = Q.d_2.I<Any?>(null)
                composer.c0(pageSizeHolder)
            }
            val pageSize = pageSizeHolder as Q.SnapshotState<Any?>
            // filterNotNull drops the initial null, so OffsetTransform receives nothing until a
            // non-null value is written. The lambda is rebuilt on each pass but handed to Q.d_2.f
            // alongside pagerState, and pagerState.t_3 is read when collection starts.
            val reportPageSize: suspend CoroutineScope.() -> Unit = {
                snapshotFlow { pageSize.value }.filterNotNull().collect(OffsetTransform(0, pagerState.t_3, onHomeUiEvent))
            }
            Q.d_2.f(composer, pagerState, reportPageSize as Function2<*, *, *>)
            // ValueSetter receives the current homeViewState.inEditMode and pageSize through
            // L6.a_2 on the modifier. HomePagerBody captures the remaining inputs but not
            // pagerState.
            android.support.v4.media.session.a_2.f(
                androidx.compose.ui.layout.a_2.d(modifier, L6.a_2(8, ValueSetter(homeViewState.inEditMode, pageSize))),
                Y.b_2.b(
                    1984128356,
                    HomePagerBody(
                        modifier, homeViewState, isScrolling, onPageChange, isDraggingProvider, isSomeWhereElse,
                        wallpaperBlurState, onHomeUiEvent, bottomDrawerState, updateBottomDrawerIndex
                    ),
                    composer
                ),
                composer,
                48
            )
        }
        // Restart this composable when its scope is invalidated
        val scope = composer.r()
        if (scope != null) {
            // As above, the restart object keeps changed and changed1 exactly as received.
            scope.d = HomePagerContentRestart(
                homeViewState, modifier, pagerState, onPageChange, isScrolling, isDraggingProvider, isSomeWhereElse,
                wallpaperBlurState, onHomeUiEvent, bottomDrawerState, updateBottomDrawerIndex, changed, changed1
            )
        }
    }

    /**
     * Top-level screen. It reads HomeViewState, builds the scaffold, drawer and pager state,
     * registers its effects, shows the default-launcher dialog and an optional removal
     * confirmation, and passes DrawerSheet and PagerScaffoldContent to N.v0_2.b. A single changed
     * word covers the three parameters.
     */
    @JvmStatic
    fun HomeScreen(
        homeViewModel: DesktopViewModel,
        debug: () -> Unit,
        onUiEvent: (Any?) -> Unit,
        composer: Q.o,
        changed: Int
    ) {
        val empty = Q.k_2.a
        composer.U(-101398066)
        var dirty = if ((changed and 6) == 0) (if (composer.h(homeViewModel)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(debug)) 32 else 16)
        }
        val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.h(onUiEvent)) 256 else 128) else dirty
        // Skip when no input changed since the last composition
        if ((fullDirty and 0x93) == 146 && composer.y()) {
            // The skip needs (fullDirty and 0x93) == 146: bit 0 clear and the 2 value in each of
            // the three slots (2 + 16 + 128).
            composer.M()
        } else {
            // The state value is cast to HomeViewState, and every later step reads from this one
            // value during the pass.
            val value = Q.d_2.u(homeViewModel.stateHolder.state, composer).value as HomeViewState
            var sheetState = N.v0_2.o(N.x1_2.Hidden, composer, 390, 2)
            if ((2 and 1) != 0) {
                sheetState = N.v0_2.o(null, composer, 0, 7)
            }
            // hostHolder is created only once, while the scaffold holder is rebuilt when
            // sheetState or hostState is reported changed.
            var hostHolder: Any? = composer.H()
            if (hostHolder === empty) {
                hostHolder = N.B1_2()
                composer.c0(hostHolder)
            }
            val hostState = hostHolder as N.B1_2
            val scaffoldInvalid = composer.f(sheetState) or composer.f(hostState)
            var scaffoldHolder: Any? = composer.H()
            if (scaffoldInvalid || scaffoldHolder === empty) {
                scaffoldHolder = N.D_2(sheetState, hostState)
                composer.c0(scaffoldHolder)
            }
            val scaffoldState = scaffoldHolder as N.D_2
            composer.S(-2134012048)
            val initialDrawerValue = DrawerValue.CLOSED
            // velocityThreshold depends on density and is rebuilt when composer.f(density) reports
            // a change. positionalThreshold is created once and never rebuilt. animationSpec and
            // decaySpec are computed fresh on each pass.
            val density = composer.k(B0.B0_2.f) as W0.b_2
            val animationSpec: s.F0_2 = s.e_2.l(300, 0, null, 6)
            val decaySpec = animation2.Q_2.a(composer)
            composer.S(-670661814)
            var thresholdHolder: Any? = composer.H()
            if (thresholdHolder === empty) {
                thresholdHolder = ThresholdProvider(9)
                composer.c0(thresholdHolder)
            }
            val positionalThreshold = thresholdHolder as Function1<*, *>
            composer.p(false)
            composer.S(-670659317)
            val densityChanged = composer.f(density)
            var velocityHolder: Any? = composer.H()
            if (densityChanged || velocityHolder === empty) {
                velocityHolder = SwitchTask(10, density)
                composer.c0(velocityHolder)
            }
            val velocityThreshold = velocityHolder as Function0<*>
            composer.p(false)
            // density is the only entry of saverInputs, which goes to a.a_2.N with drawerSaver and
            // drawerFactory. drawerSaver wraps draggableConfig, which bundles both thresholds,
            // animationSpec and decaySpec.
            val saverInputs = arrayOf<Any?>(density)
            val draggableConfig = H.v0_2(positionalThreshold, velocityThreshold, animationSpec, decaySpec, w.a_2.r, 4)
            val autoSaver: P2.e_2 = Z.n_2.a
            val drawerSaver = P2.e_2(10, w.q_2.d, draggableConfig)
            composer.S(-670647359)
            // The factory holder checks initialDrawerValue (always DrawerValue.CLOSED here),
            // velocityThreshold and decaySpec. positionalThreshold and animationSpec are captured
            // but not checked.
            val drawerFactoryInvalid = composer.f(initialDrawerValue) or composer.f(velocityThreshold) or composer.h(decaySpec)
            var drawerFactoryHolder: Any? = composer.H()
            if (drawerFactoryInvalid || drawerFactoryHolder === empty) {
                drawerFactoryHolder = DrawerStateFactory(initialDrawerValue, positionalThreshold, velocityThreshold, animationSpec, decaySpec)
                composer.c0(drawerFactoryHolder)
            }
            val drawerFactory = drawerFactoryHolder as Function0<*>
            composer.p(false)
            // The result is cast to w.w_2, the same type HomeScreenWithDrawer accepts as
            // bottomDrawerState.
            val bottomDrawerState = a.a_2.N(saverInputs, drawerSaver, drawerFactory, composer, 0, 4) as w.w_2
            composer.p(false)
            composer.S(-1637074336)
            var pageCountHolder: Any? = composer.H()
            if (pageCountHolder === empty) {
                pageCountHolder = ConstantProvider(29)
                composer.c0(pageCountHolder)
            }
            val pageCount = pageCountHolder as Function0<*>
            composer.p(false)
            val pagerState = D.Q_2.b(1, pageCount, composer, 390, 2)
            val drawerProgress = value.drawerHeight
            val focusManager = composer.k(B0.B0_2.g) as h0.g_2
            // The coroutine scope is created once through Q.d_2.x and wrapped in Q.y_2; later
            // passes reuse the wrapper and read .d from it. The back, style and visibility holders
            // capture this scope.
            var scopeHolder: Any? = composer.H()
            if (scopeHolder === empty) {
                val compositionScope: z8.c_2 = Q.d_2.x(kotlin.coroutines.g_2.d, composer)
                val scopeWrapper = Q.y_2(compositionScope)
                composer.c0(scopeWrapper)
                scopeHolder = scopeWrapper
            }
            val coroutineScope = (scopeHolder as Q.y_2).d
            // wallpaperColor is a fresh LongRef on each pass, set to the theme background and
            // shared by DurationUpdater, CollectSizeOnce, ProgressUpdater and
            // PagerScaffoldContent. colorState is created once from the first pass's value, and
            // this block does not reset it when the theme changes.
            val wallpaperColor = Ref.LongRef()
            wallpaperColor.element = AppTheme.colors(composer).background
            composer.S(-1637065409)
            var colorHolder: Any? = composer.H()
            if (colorHolder === empty) {
                val element = wallpaperColor.element
                colorHolder = Q.d_2.I(j0.r_2(element))
                composer.c0(colorHolder)
            }
            val colorState = colorHolder as Q.a0_2<j0.r_2>
            composer.p(false)
            val sheetValue = scaffoldState.a
            // screenHeightDp from the current Configuration is converted by AppUtils.dpToPx and
            // passed to CollectSizeOnce together with sheetValue.
            val screenHeight = AppUtils.dpToPx(
                (composer.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp,
                composer
            )
            // onFirstPage is true only when pagerState.j() returns 0. It is the first argument to
            // H3.b_2.c with the onBack block, mirroring the edit-mode call in
            // HomeScreenWithDrawer.
            val onFirstPage = pagerState.j() == 0
            composer.S(-1637055284)
            val backInvalid = composer.h(coroutineScope) or composer.f(pagerState)
            var backHolder: Any? = composer.H()
            if (backInvalid || backHolder === empty) {
                backHolder = CapturedAction(19, coroutineScope, pagerState)
                composer.c0(backHolder)
            }
            val onBack = backHolder as Function0<*>
            composer.p(false)
            H3.b_2.c(onFirstPage, onBack, composer, 0)
            composer.S(-1637045835)
            // The three dialog actions share one type and differ only by the index 0, 1 or 2; each
            // is rebuilt when homeViewModel is reported changed. Index 3 is used below to dismiss
            // the removal dialog.
            val firstActionInvalid = composer.h(homeViewModel)
            var firstActionHolder: Any? = composer.H()
            if (firstActionInvalid || firstActionHolder === empty) {
                firstActionHolder = ViewModelAction(homeViewModel, 0)
                composer.c0(firstActionHolder)
            }
            val firstAction = firstActionHolder as Function0<*>
            composer.p(false)
            composer.S(-1637041837)
            val secondActionInvalid = composer.h(homeViewModel)
            var secondActionHolder: Any? = composer.H()
            if (secondActionInvalid || secondActionHolder === empty) {
                secondActionHolder = ViewModelAction(homeViewModel, 1)
                composer.c0(secondActionHolder)
            }
            val secondAction = secondActionHolder as Function0<*>
            composer.p(false)
            composer.S(-1637037769)
            val thirdActionInvalid = composer.h(homeViewModel)
            var thirdActionHolder: Any? = composer.H()
            if (thirdActionInvalid || thirdActionHolder === empty) {
                thirdActionHolder = ViewModelAction(homeViewModel, 2)
                composer.c0(thirdActionHolder)
            }
            val thirdAction = thirdActionHolder as Function0<*>
            composer.p(false)
            BaseEncoder.DefaultLauncherDialog(value.defaultLauncherDialogState, firstAction, secondAction, thirdAction, composer as app.ui.lambda.Composer, 0)
            composer.S(-1637033104)
            // The removal confirmation appears only when removeItemDto is non-null. The item's
            // name is both the dialog title and the single format argument of the message string
            // resource, and the surrounding composer.S and composer.p(false) run either way.
            val pendingApp = value.removeItemDto
            if (pendingApp != null) {
                val formatArgs = arrayOfNulls<Any>(1)
                val label = pendingApp.name
                formatArgs[0] = label
                val message = android.support.v4.media.session.a_2.R(2131755228, formatArgs, composer)
                composer.S(685982796)
                val dismissInvalid = composer.h(homeViewModel)
                var dismissHolder: Any? = composer.H()
                if (dismissInvalid || dismissHolder === empty) {
                    dismissHolder = ViewModelAction(homeViewModel, 3)
                    composer.c0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<*>
                composer.p(false)
                composer.S(685985618)
                val confirmInvalid = composer.h(homeViewModel) or composer.h(pendingApp)
                var confirmHolder: Any? = composer.H()
                if (confirmInvalid || confirmHolder === empty) {
                    // The confirm block captures the item itself, so it is rebuilt when either the
                    // view model or the item is reported changed.
                    confirmHolder = CapturedAction(20, homeViewModel, pendingApp)
                    composer.c0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<*>
                composer.p(false)
                ConfirmDialogs.confirm(label, message, onDismiss, onConfirm, composer, 0)
            }
            composer.p(false)
            composer.S(-1637020944)
            // firstResume starts as true and is created only once; DrawerStateEffect and
            // PagerScaffoldContent share this same state.
            var firstResumeHolder: Any? = composer.H()
            if (firstResumeHolder === empty) {
                firstResumeHolder = Q.d_2.I(true)
                composer.c0(firstResumeHolder)
            }
            val firstResume = firstResumeHolder as Q.a0_2<Any?>
            composer.p(false)
            composer.S(-1637018724)
            // drawerOpenState wraps CapturedAction 21 over scaffoldState and bottomDrawerState
            // through Q.d_2.B, and it is rebuilt when scaffoldState.a or bottomDrawerState is
            // reported changed. The resume, page-change and drawer blocks below all take it.
            val drawerOpenInvalid = composer.f(scaffoldState.a) or composer.f(bottomDrawerState)
            var drawerOpenHolder: Any? = composer.H()
            if (drawerOpenInvalid || drawerOpenHolder === empty) {
                drawerOpenHolder = Q.d_2.B(CapturedAction(21, scaffoldState, bottomDrawerState))
                composer.c0(drawerOpenHolder)
            }
            val drawerOpenState = drawerOpenHolder as Q.Y0_2<*>
            composer.p(false)
            // lifecycleOwner, pagerState, drawerOpenState and homeViewModel are the same four
            // values loadDataOnResume takes. ResumeAction with tag 1 captures them and is passed
            // to s3.d_2.c with the ON_RESUME value.
            val lifecycleOwner = composer.k(H1.c_2.a) as androidx.lifecycle.u_2
            val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
            composer.S(-1636994564)
            val resumeInvalid = composer.h(lifecycleOwner) or composer.f(pagerState) or composer.f(drawerOpenState) or composer.h(homeViewModel)
            var resumeHolder: Any? = composer.H()
            if (resumeInvalid || resumeHolder === empty) {
                val resumeAction = ResumeAction(1, lifecycleOwner, pagerState, drawerOpenState, homeViewModel)
                composer.c0(resumeAction)
                resumeHolder = resumeAction
            }
            val onResume = resumeHolder as Function0<*>
            composer.p(false)
            s3.d_2.c(resumeEvent, null, onResume, composer, 6)
            // currentPage is handed to Q.d_2.f together with PageChangeEffect, which checks the
            // same four inputs as the resume holder and takes a trailing null.
            val currentPage: Int = pagerState.j()
            composer.S(-1636991556)
            val pageInvalid = composer.h(lifecycleOwner) or composer.f(pagerState) or composer.f(drawerOpenState) or composer.h(homeViewModel)
            var pageHolder: Any? = composer.H()
            if (pageInvalid || pageHolder === empty) {
                val pageEffect = PageChangeEffect(lifecycleOwner, pagerState, drawerOpenState, homeViewModel, null)
                composer.c0(pageEffect)
                pageHolder = pageEffect
            }
            val onPageChanged = pageHolder as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, currentPage, onPageChanged)
            val haptics = composer.k(B0.B0_2.j) as q0.a_2
            composer.S(-1636986890)
            // This holder checks six inputs. firstResume is captured without a check, but its
            // holder is created only once above, so the captured object is the same on every pass.
            val drawerEffectInvalid = composer.f(drawerOpenState) or composer.h(focusManager) or composer.h(homeViewModel) or
                composer.h(lifecycleOwner) or composer.f(pagerState) or composer.h(haptics)
            var drawerEffectHolder: Any? = composer.H()
            if (drawerEffectInvalid || drawerEffectHolder === empty) {
                val drawerEffect = DrawerStateEffect(
                    drawerOpenState, focusManager, homeViewModel, haptics, firstResume, lifecycleOwner, pagerState, null
                )
                composer.c0(drawerEffect)
                drawerEffectHolder = drawerEffect
            }
            val onDrawerChanged = drawerEffectHolder as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, drawerOpenState, onDrawerChanged)
            // These three blocks are built anew on every pass, unlike the held ones, and they
            // share wallpaperColor and colorState. Each goes to Q.d_2.f next to its own value: the
            // wallpaper holder, sheetValue, and the pager's h() reading.
            val wallpaperEffect = DurationUpdater(value, wallpaperColor, onUiEvent, colorState) as Function2<*, *, *>
            Q.d_2.f(composer, value.wallpaperStateHolder, wallpaperEffect)
            Q.d_2.f(composer, sheetValue, CollectSizeOnce(sheetValue, screenHeight, onUiEvent, wallpaperColor, colorState) as Function2<*, *, *>)
            Q.d_2.f(
                composer,
                (pagerState.c.e as Q.d0_2).h(),
                ProgressUpdater(pagerState, onUiEvent, wallpaperColor, colorState) as Function2<*, *, *>
            )
            composer.S(-1636940854)
            // DrawerStyleEffect is rebuilt when the state value, the scope or the scaffold is
            // reported changed. It is handed over next to bottomSheetType, which also supplies
            // dragHandle and the shape below.
            val styleInvalid = composer.h(value) or composer.h(coroutineScope) or composer.f(scaffoldState)
            var styleHolder: Any? = composer.H()
            if (styleInvalid || styleHolder === empty) {
                styleHolder = DrawerStyleEffect(value, coroutineScope, scaffoldState, null)
                composer.c0(styleHolder)
            }
            val onStyleChanged = styleHolder as Function2<*, *, *>
            composer.p(false)
            val drawerStyle = value.bottomSheetType
            Q.d_2.f(composer, drawerStyle, onStyleChanged)
            // drawerOpen holds drawerCloseRequestToggle as read. DrawerVisibilityEffect is handed
            // over next to it and captures both drawer states, the scope and the view model.
            val drawerOpen = value.drawerCloseRequestToggle
            composer.S(-1636930029)
            val visibilityInvalid = composer.h(value) or composer.h(coroutineScope) or composer.f(scaffoldState) or
                composer.f(bottomDrawerState) or composer.h(homeViewModel)
            var visibilityHolder: Any? = composer.H()
            if (visibilityInvalid || visibilityHolder === empty) {
                val visibilityEffect = DrawerVisibilityEffect(value, coroutineScope, homeViewModel, scaffoldState, bottomDrawerState, null)
                composer.c0(visibilityEffect)
                visibilityHolder = visibilityEffect
            }
            val onVisibilityChanged = visibilityHolder as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, drawerOpen, onVisibilityChanged)
            val dragHandle = drawerStyle.dragHandle
            // The sheet shape is computed on each pass from drawerHeight through the style's
            // shapeForProgress and cast to j0.P_2.
            val sheetShape = drawerStyle.shapeForProgress.invoke(drawerProgress) as j0.P_2
            val sheetColor = AppTheme.colors(composer).sheetBackground
            // Shadow fades out once the drawer is past its midpoint
            val shadowElevation = (1.0f - q8.f_2.a(drawerProgress - 0.5f, 0.0f)) * 36.0f
            // From the elevation arithmetic, the shadow is 36 when q8.f_2.a returns 0 and 18 when
            // it returns 0.5. This call takes DrawerSheet as the sheet content along with
            // scaffoldState, the computed shape, sheet colour, shadow and drag handle, and uses
            // PagerScaffoldContent as the body.
            N.v0_2.b(
                Y.b_2.b(463462493, DrawerSheet(value, scaffoldState, homeViewModel, 7), composer),
                null,
                scaffoldState,
                0,
                0.0f,
                sheetShape,
                sheetColor,
                0L,
                0.0f,
                shadowElevation,
                dragHandle,
                false,
                null,
                null,
                0L,
                0L,
                Y.b_2.b(
                    68489139,
                    PagerScaffoldContent(
                        drawerOpenState, pagerState, value, homeViewModel, debug, bottomDrawerState, firstResume,
                        onUiEvent, wallpaperColor, colorState
                    ),
                    composer
                ),
                composer,
                3078,
                1572864
            )
        }
        // Restart this composable when its scope is invalidated
        val scope = composer.r()
        if (scope != null) {
            // RestartAction carries homeViewModel, debug, onUiEvent and the caller's original
            // changed.
            scope.d = RestartAction(homeViewModel, debug, onUiEvent, changed, 10)
        }
    }

    /**
     * Starts the desktop load only when three conditions hold together: the lifecycle is RESUMED,
     * pagerState.j() is 1, and the flag is false. The && chain stops at the first failing test, so
     * pagerState and the flag are read only while resumed, and a null or non-Boolean flag value
     * makes the cast throw.
     */
    @JvmStatic
    fun loadDataOnResume(
        lifecycleOwner: androidx.lifecycle.u_2,
        pagerState: D.e_2,
        pagerStateFlag: Q.Y0_2<*>,
        homeViewModel: DesktopViewModel
    ) {
        // Check if the lifecycle is in the RESUMED state and our conditions are met
        if (lifecycleOwner.lifecycle.currentState == androidx.lifecycle.o.RESUMED &&
            pagerState.j() == 1 &&
            !(pagerStateFlag.value as Boolean)
        ) {
            // The screen is logged as "Home" on every call that passes the checks, even when no
            // new job starts.
            AnalyticsLogger.logScreen(homeViewModel, "Home")
            // A new job starts only when there is none, when it has completed, or when it was
            // cancelled, so a job that is still running is left alone. The new job is stored back
            // in homeViewModel.job.
            val currentJob = homeViewModel.job
            if (currentJob == null || currentJob.isCompleted || homeViewModel.job?.isCancelled == true) {
                homeViewModel.job = homeViewModel.launchDesktopJob("LOAD_ACTIVE_DESKTOP_AND_GRID_DATA") {
                    refreshSuspendLambda(homeViewModel)
                }
            }
            // ResetPendingState is launched on every call that passes the checks, whatever the state of
            // loadJob.
            homeViewModel.viewModelScope.launch { ResetPendingState(homeViewModel)() }
        }
    }

    /**
     * Passes func one of two colours, wrapped in j0.r_2, chosen by pagerOffset. Exactly 0.5 counts
     * as above: 0.49 sends colorBelow and 0.5 sends colorAbove. Negative offsets send colorBelow,
     * and NaN fails the comparison, so it sends colorAbove.
     */
    @JvmStatic
    fun invokeByThreshold(pagerOffset: Float, func: (Any?) -> Unit, colorBelow: Long, colorAbove: Long) {
        if (pagerOffset < 0.5f) {
            func(j0.r_2(colorBelow))
        } else {
            func(j0.r_2(colorAbove))
        }
    }
}
