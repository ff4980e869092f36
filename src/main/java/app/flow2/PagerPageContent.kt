/*
 * Renders one page of a horizontal pager inside a full-size box node whose graphics layer comes
 * from a PageTransform built with the page index and pagerState. Page 0 shows
 * ComposeDecode.pageBody, and every other page shows HomeScreenUi.HomeScreenWithDrawer. The drawer
 * receives six callbacks remembered against pageHolder, plus an ActionHandler built from
 * onPageChange, lastTime and offsetState. The composer calls invoke once per page with the pager
 * scope, page number, composer and change flags. The box node opened at the start is closed only
 * after the page content, so that content becomes the box's children.
 */
package app.flow2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.weather.ReducerFunction as ActionRouter
import app.core.flow.CallbackRouter
import app.search.ActionHandler
import app.image.decode.ComposeDecode
import w.w_2 as PageSpec
import app.widget.WidgetCallback as PageTransform
import com.google.android.gms.internal.measurement.E0_2
import kotlin.jvm.internal.Ref

/**
 * The captured values are fixed per instance; PagerScaffoldContent builds a fresh instance on each
 * of its compositions, so every pass sees the state holders it was handed most recently.
 */
internal class PagerPageContent(
    private val pagerState: D.e_2,
    private val pageOwner: HomeViewState,
    private val pageHolder: DesktopViewModel,
    private val onBack: Function0<Unit>,
    private val pageSpec: PageSpec,
    private val enabledState: MutableState<*>,
    private val onPageChange: Function1<Any?, Unit>,
    private val lastTime: Ref.LongRef,
    private val offsetState: MutableState<*>
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * The four arguments arrive untyped and are cast in order, so a page number that is not a
     * Number, or a composer of another type, fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val pagerScope = p1 as PagerScope
        val page = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        val modifier = Modifier.fillMaxSize(1.0f)
        // Each page gets its own PageTransform made from its index, the constant 1 and pagerState,
        // applied as a graphics layer on top of the full-size modifier.
        val pageModifier = modifier.graphicsLayer(PageTransform(page, 1, pagerState) as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKey = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val pageNodeModifier = composer.materializeModifier(pageModifier)
        val companion = ComposeUiNode.Companion
        val factory = companion.Constructor
        // Emit the box layout node that hosts the page
        composer.startReusableNode()
        // On first insertion a new ComposeUiNode is created from factory; on recomposition the
        // existing node is reused, and the Updater sets below then apply to whichever node is
        // current.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val hashSetter = ComposeUiNode.SetCompositeKeyHash
        // The key-hash setter runs only on insertion or when the remembered value differs from
        // compoundKeyHash, so an unchanged node is not updated again on each pass.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            E0_2.s(compositeKey, composer, compositeKey, hashSetter)
        }
        Updater<ComposeUiNode>(composer).set(pageNodeModifier, ComposeUiNode.SetModifier)

        // pageIndex is compared against 0 for the first page and against 1 for the others; for
        // example, with value 1, page 0 passes true to pageBody and page 1 gets skipDecode false.
        val pageIndex = pagerState.t_3
        if (page == 0) {
            // The two branches use distinct replace-group keys, so the slot table keeps the page-0
            // content and the drawer content apart.
            composer.startReplaceGroup(-308509824)
            ComposeDecode.pageBody(
                pageIndex.value != 0,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-308222888)
            val skipDecode = pageIndex.value != 1
            val decodeIndex = HomeScreenUi.defaultIndex
            // enabledState must hold a Boolean; any other value makes this cast throw.
            val enabled = enabledState.value as Boolean

            // Callbacks are remembered per holder instance
            composer.startReplaceGroup(-148477160)
            val holder = pageHolder
            val routeAdapterChanged = composer.changedInstance(holder)
            var routeAdapter = composer.rememberedValue()
            val emptyKey = Composer.Empty
            // A callback is rebuilt when pageHolder is a different instance from the last
            // composition or nothing is stored yet (Composer.Empty); otherwise the stored object
            // is reused, so HomeScreenWithDrawer receives the same callback objects across
            // recompositions.
            if (routeAdapterChanged || routeAdapter == emptyKey) {
                routeAdapter = ActionRouter(25, holder)
                composer.updateRememberedValue(routeAdapter)
            }
            val first = routeAdapter as Function1<Any?, Unit>
            composer.endReplaceGroup()

            // The six remember groups are read back in this order on every pass; the routers
            // differ only in the integer passed with holder: ActionRouter 25, then CallbackRouter
            // 23 through 27.
            composer.startReplaceGroup(-148471421)
            val homeRouteChanged = composer.changedInstance(holder)
            var homeRoute = composer.rememberedValue()
            if (homeRouteChanged || homeRoute == emptyKey) {
                homeRoute = CallbackRouter(23, holder)
                composer.updateRememberedValue(homeRoute)
            }
            val second = homeRoute as Function1<Any?, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-148468946)
            val routeSecondChanged = composer.changedInstance(holder)
            var routeSecond = composer.rememberedValue()
            if (routeSecondChanged || routeSecond == emptyKey) {
                routeSecond = CallbackRouter(24, holder)
                composer.updateRememberedValue(routeSecond)
            }
            val third = routeSecond as Function1<Any?, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-148466130)
            val routeThirdChanged = composer.changedInstance(holder)
            var routeThird = composer.rememberedValue()
            if (routeThirdChanged || routeThird == emptyKey) {
                routeThird = CallbackRouter(25, holder)
                composer.updateRememberedValue(routeThird)
            }
            val fourth = routeThird as Function1<Any?, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-148463215)
            val routeFourthChanged = composer.changedInstance(holder)
            var routeFourth = composer.rememberedValue()
            if (routeFourthChanged || routeFourth == emptyKey) {
                routeFourth = CallbackRouter(26, holder)
                composer.updateRememberedValue(routeFourth)
            }
            val fifth = routeFourth as Function1<Any?, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-148459655)
            val routeFifthChanged = composer.changedInstance(holder)
            var routeFifth = composer.rememberedValue()
            if (routeFifthChanged || routeFifth == emptyKey) {
                routeFifth = CallbackRouter(27, holder)
                composer.updateRememberedValue(routeFifth)
            }
            val sixth = routeFifth as Function1<Any?, Unit>
            composer.endReplaceGroup()

            // Arguments are positional: the six remembered callbacks go in order, with onBack
            // placed between the fifth and the sixth, while the ActionHandler is created anew on
            // each pass instead of being remembered.
            HomeScreenUi.HomeScreenWithDrawer(
                skipDecode,
                pageOwner,
                pageHolder,
                pagerState,
                enabled,
                first,
                second,
                third,
                fourth,
                fifth,
                onBack,
                sixth,
                pageSpec,
                ActionHandler(onPageChange, lastTime, offsetState, 3),
                composer,
                0,
                0
            )
            composer.endReplaceGroup()
        }

        // Closing the node after both branches is what places the page content inside the box;
        // each branch has to end its replace groups before this point for the groups to stay
        // balanced.
        composer.endNode()
        return Unit
    }
}
