/*
 * Packs several unrelated callbacks into one function object: the five untyped fields carry what
 * each callback needs, and kind picks which branch of invoke reads them. Kind 0 handles a tap by
 * handing a DelayedEmitCoroutine to u8.y_2.t, setting first to true and showing a toast. Kind 1
 * forwards a context-menu request. Kind 2 asks PageSwitcher to switch the desktop pager. Kind 3
 * builds the home, search and wallpaper destinations for a nav graph, and any other kind starts a
 * DraggableSettleCoroutine. Each field must hold the type its branch casts it to, or the cast
 * throws ClassCastException.
 */
package app.gallery.ui

import Q.a0_2
import android.content.Context
import android.widget.Toast
import app.animation.TransitionProvider
import app.animation.transition.BackwardStep
import app.animation.transition.ForwardStep
import app.animation.transition.StepState
import app.contextmenu.ContextMenuRequest
import app.contextmenu.events.OnAppContextMenuRequested as ContextMenuTarget
import androidx.compose.foundation.pager.PagerState as DesktopState
import app.desktop.item.DesktopUiModel
import app.flow2.ActionHandlers as DeepLinkSetup
import app.navigation.DestinationContent
import app.navigation.SettingsContent as HomeDestinationContent
import app.navigation.RouteComposables as RouteContent
import app.navigation.ComposeDefaults as RouteTypes
import app.navigation.routes.HomeScreen
import app.navigation.routes.SearchScreen
import app.navigation.routes.Wallpaper
import app.pager.PageSwitcher
import app.apps2.DraggableSettleCoroutine
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.launch

/** Callback whose body is chosen by the kind; each kind is one lambda body. */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 2 handler. The pager state goes into second and the scope into third, which is
     * where branch 2 reads them; first, fourth and fifth keep their positions.
     */
    constructor(
        pagerState: DesktopState,
        first: a0_2<*>,
        fourth: a0_2<*>,
        scope: u8.v_2,
        fifth: DesktopUiModel,
    ) : this(first, pagerState, scope, fourth, fifth, 2)

    /**
     * Here scope goes to fourth, the draggable state to third, and fifth stays fifth. This matches how
     * the else branch reads them.
     */
    constructor(
        scope: z8.c_2,
        first: a0_2<*>,
        second: a0_2<*>,
        third: androidx.compose.foundation.gestures.AnchoredDraggableState<*>,
        fifth: a0_2<*>,
    ) : this(first, second, third, scope, fifth, 4)

    /**
     * Dispatches on kind and always returns Unit. Fields are cast only when invoked, so a handler
     * built with the wrong field types fails at its first call, not at construction. Any kind
     * other than 0 to 3 falls through to the drag-settling branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The offset comes from the argument's a field and becomes the press position of
                // the DelayedEmitCoroutine. That coroutine is built with no completion and passed,
                // with the scope in fourth, to u8.y_2.t before the flag is set and the toast is
                // shown.
                val offset = (p1 as i0.b_2).a
                val source = fifth as y.j_2
                val pressCoroutine = DelayedEmitCoroutine(offset, source, null)
                u8.y_2.t(fourth as z8.c_2, null, null, pressCoroutine, 3)
                (first as a0_2<Any?>).value = true
                Toast.makeText(second as Context, third as String, Toast.LENGTH_LONG).show()
                return Unit
            }

            1 -> {
                val request = p1 as ContextMenuRequest
                (first as q0.b_2).a(0)
                // The two longs and the float are read from their Ref holders when invoke runs,
                // not at construction. The ContextMenuTarget therefore gets whatever was last
                // written into those holders.
                val longValue = (third as Ref.LongRef).element
                val otherLongValue = (fourth as Ref.LongRef).element
                val floatValue = (fifth as Ref.FloatRef).element
                val target = ContextMenuTarget(request, i0.b_2(longValue), i0.b_2(otherLongValue), floatValue)
                (second as Function1<Any?, Any?>).invoke(target)
                return Unit
            }

            2 -> {
                val targetPage = p1 as Int
                val pagerState = second as DesktopState
                // Nothing happens when the requested page is already current. Otherwise the
                // comparison picks the direction: with currentPage 1, page 3 gives ForwardStep(3)
                // and page 0 gives BackwardStep(0).
                if (pagerState.currentPage != targetPage) {
                    val step: StepState =
                        if (targetPage > pagerState.currentPage) ForwardStep(targetPage) else BackwardStep(targetPage)
                    val firstState = first as a0_2<Any?>
                    val model = fifth as DesktopUiModel
                    PageSwitcher.switchPage(third as u8.v_2, firstState, fourth as a0_2<Any?>, pagerState, model, step)
                }
                return Unit
            }

            3 -> {
                // Builds three destinations in the order home, search, wallpaper. Each gets the
                // object returned by navGraph.g.b for N1.i, its route class, the shared typeMap
                // and a wrapped DestinationContent. Each then has every deep link from its
                // DeepLinkSetup selector (20, 21 or 22) added through b before it is passed to
                // navGraph.l.
                val navGraph = p1 as M1.M_2
                val homeDeepLinks = kotlin.collections.z_2.c(I3.b_2.u0(DeepLinkSetup(20)))
                val screenModel = second as Function0<*>
                val homeState = fourth as Function0<*>
                val activity = first as c.B_2
                val padding = third as app.measure.Q_2
                val onNavigate = fifth as Function1<*, *>
                val homeContent = HomeDestinationContent(activity, screenModel as LambdaRunner, padding, homeState as app.flow2.SwitchTask, onNavigate)
                val homeLambda = Y.a_2(1462535660, homeContent, true)
                val homeDestinationContent = DestinationContent(homeLambda, 1)
                val homeWrapper = Y.a_2(814353029, homeDestinationContent, true)
                val homeNavigator = navGraph.g.b(N1.i::class.java) as N1.i
                val homeClass = Reflection.getOrCreateKotlinClass(HomeScreen::class.java)
                val typeMap = RouteTypes.typeMap
                val homeDestination = N1.j_2(homeNavigator, homeClass, typeMap, homeWrapper)
                for (deepLink in homeDeepLinks as List<*>) {
                    homeDestination.b(deepLink as M1.C_2)
                }
                // Home leaves all four of i, j, k and l null, and so does wallpaper further down.
                homeDestination.i = null
                homeDestination.j = null
                homeDestination.k = null
                homeDestination.l = null
                navGraph.l(homeDestination)

                val searchDeepLinks = kotlin.collections.z_2.c(I3.b_2.u0(DeepLinkSetup(21)))
                val enterTransition = animation2.B_2.a(s.e_2.l(500, 100, null, 4), 2)
                val exitTransition = animation2.B_2.b(null, 3)
                val searchContent = RouteContent(padding, onNavigate, 3)
                val searchLambda = Y.a_2(1198707358, searchContent, true)
                val enterProvider = TransitionProvider(2, enterTransition)
                val exitProvider = TransitionProvider(3, exitTransition)
                val searchDestinationContent = DestinationContent(searchLambda, 0)
                val searchWrapper = Y.a_2(814353029, searchDestinationContent, true)
                val navigatorProvider = navGraph.g
                val searchNavigator = navigatorProvider.b(N1.i::class.java) as N1.i
                val searchClass = Reflection.getOrCreateKotlinClass(SearchScreen::class.java)
                val searchDestination = N1.j_2(searchNavigator, searchClass, typeMap, searchWrapper)
                for (deepLink in searchDeepLinks as List<*>) {
                    searchDestination.b(deepLink as M1.C_2)
                }
                // Search is the only destination given providers. The enter provider goes into
                // both i and k, and the exit provider into both j and l.
                searchDestination.i = enterProvider
                searchDestination.j = exitProvider
                searchDestination.k = enterProvider
                searchDestination.l = exitProvider
                navGraph.l(searchDestination)

                val wallpaperDeepLinks = kotlin.collections.z_2.c(I3.b_2.u0(DeepLinkSetup(22)))
                val wallpaperContent = RouteContent(padding, onNavigate, 4)
                val wallpaperLambda = Y.a_2(-1144087103, wallpaperContent, true)
                val wallpaperDestinationContent = DestinationContent(wallpaperLambda, 2)
                val wallpaperWrapper = Y.a_2(814353029, wallpaperDestinationContent, true)
                val wallpaperNavigator = navigatorProvider.b(N1.i::class.java) as N1.i
                val wallpaperClass = Reflection.getOrCreateKotlinClass(Wallpaper::class.java)
                val wallpaperDestination = N1.j_2(wallpaperNavigator, wallpaperClass, typeMap, wallpaperWrapper)
                for (deepLink in wallpaperDeepLinks as List<*>) {
                    wallpaperDestination.b(deepLink as M1.C_2)
                }
                wallpaperDestination.i = null
                wallpaperDestination.j = null
                wallpaperDestination.k = null
                wallpaperDestination.l = null
                navGraph.l(wallpaperDestination)
                return Unit
            }

            else -> {
                // The old value of first must be read before first and second are reset to false,
                // because the settle coroutine receives that earlier value. Reading it after the
                // reset would always pass false.
                val dragAmount = p1 as Float
                val isSwipingBack = first as a0_2<Any?>
                val wasSwipingBack = isSwipingBack.value as Boolean
                isSwipingBack.value = false
                (second as a0_2<Any?>).value = false
                val draggableState = third as androidx.compose.foundation.gestures.AnchoredDraggableState<app.apps2.DragAnchor>
                val offsetState = fifth as a0_2<Any?>
                val settleCoroutine =
                    DraggableSettleCoroutine(wasSwipingBack, draggableState, dragAmount, offsetState as Q.a0_2<Float?>)
                (fourth as z8.c_2).launch { settleCoroutine.run() }
                return Unit
            }
        }
    }
}
