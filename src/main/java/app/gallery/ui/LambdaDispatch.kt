/*
 * Holds seventeen one-argument lambda bodies, kinds 0 to 16, plus an else branch for any other
 * kind. The constructor fixes the kind and two captured values. invoke then casts p1 and those
 * values to the types that branch expects and runs it. A kind paired with values of other types
 * fails only when invoked or later, not at construction. Most branches pass data to a callback,
 * view model, channel or state holder and return Unit. Kinds 1 and 3 return a copied view state,
 * and kinds 12 and 15 return the value of their last expression.
 */
@file:Suppress("UNCHECKED_CAST")

package app.gallery.ui

import app.contextmenu.ContextMenuRequest
import app.desktop.item.DesktopUiModel
import app.flow2.ActionHandlers
import app.flow2.HomeViewState
import app.media.MediaAccessManager
import permission.PermissionType
import androidx.activity.OnBackPressedCallback as BackCallback
import app.navigation.ComposeDefaults
import app.widgets.ui.WidgetGroupUiModel
import app.navigation.ComposeWrapper
import app.navigation.RouteComposables
import app.navigation.routes.SettingsAboutScreen
import app.navigation.routes.SettingsHomeStyleScreen
import app.navigation.routes.SettingsScreen
import app.onboarding.OnboardingAppsViewState
import app.onboarding.OnboardingViewModel
import app.onboarding.event.AppSelectionEvent
import app.onboarding2.OnboardingAppUiModel
import app.onboarding3.AppSelection
import app.onboarding3.OnboardingCallbackAdapter
import app.search.SearchEventSink as SearchViewModel
import app.search.events.SearchQueryEvent as SubmitSearchQuery
import app.setup.ConfigurationDenied
import app.setup.ConfigurationGranted
import app.wallpaper.WallpaperCategoryUiModel
import app.wallpaper.ui.WallpaperSection
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda whose body is picked by [kind]; [captured] and
 * [capturedOther] hold the values the selected body closes over.
 */
class LambdaDispatch(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val capturedOther: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as A.i
            // Adds the "header" entry first and then the "groups" entry to the scope. The groups
            // content is a ComposeRenderer of kind 0 that gets both captured values unchanged.
            A.i.K(scope, "header", DrawerItemContent, 2)
            val renderer = ComposeRenderer(0, captured, capturedOther)
            A.i.K(scope, "groups", Y.a_2(-160591376, renderer, true), 2)
            Unit
        }
        1 -> {
            val viewState = p1 as WidgetDrawerViewState
            // Every group whose packageName equals captured is replaced by capturedOther, and the
            // rest are kept as they are. For groups [a, b], with captured equal to b's
            // packageName, the result is [a, capturedOther]. With no match the copy holds the same
            // groups.
            val groups = viewState.groups.map { group ->
                if (group.packageName == captured as String) capturedOther as WidgetGroupUiModel else group
            }
            viewState.copy(groups = groups)
        }
        2 -> {
            val value = (capturedOther as C8.c_2).e
            (captured as C8.d_2).g(value)
            Unit
        }
        3 -> {
            val currentViewState = p1 as OnboardingAppsViewState
            // The list comes from captured, not from currentViewState.apps, so the new state holds
            // exactly those apps, each with selected recomputed from the view model's
            // selectedApps.
            val apps = (captured as ArrayList<OnboardingAppUiModel>).map { app ->
                app.copy(
                    selected = (capturedOther as OnboardingViewModel).selectedApps.contains(app.packageName),
                )
            }
            currentViewState.copy(apps = apps)
        }
        4 -> {
            val selected = p1 as Boolean
            // p1 is the new selected value, and the key of the captured map entry says which
            // selection it belongs to.
            val key = (capturedOther as Map.Entry<*, *>).key as AppSelection
            val event = AppSelectionEvent(key, selected)
            (captured as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        5 -> {
            val coordinates = p1 as y0.q_2
            // Only publish a size once the layout has real dimensions
            if ((coordinates.f() shr 32).toInt() > 1 && (coordinates.f() and 0xffffffffL).toInt() > 1) {
                // f() packs two ints into one Long: the high 32 bits are read as width and the low
                // 32 bits as height. With 1080 and 2400 and a scale of 2.0, the stored size is 540
                // by 1200. If either half is 1 or less, nothing is written and the holder keeps
                // its old value.
                val width = (coordinates.f() shr 32).toInt().toFloat()
                val scale = captured as Ref.FloatRef
                val scaledSize = s0.c_2.b(width / scale.element, (coordinates.f() and 0xffffffffL).toInt() / scale.element)
                (capturedOther as Q.a0_2<Any?>).value = i0.b_2(scaledSize)
            }
            Unit
        }
        6 -> {
            val query = p1 as String
            // A blank query, empty or whitespace only, returns without touching captured or
            // sending an event. Otherwise h0.g_2.a runs on captured before the query is submitted.
            if (!query.isBlank()) {
                h0.g_2.a(captured as h0.g_2)
                (capturedOther as SearchViewModel).onEvent(SubmitSearchQuery(query))
            }
            Unit
        }
        7 -> {
            val granted = p1 as Boolean
            val callback = capturedOther as Function1<Any?, Any?>
            // Only a granted answer leads to the PHOTO_PICKER request, whose result reaches
            // callback through an OnboardingCallbackAdapter of kind 1. A refusal passes false to
            // callback at once.
            if (granted) {
                (captured as MediaAccessManager).requestHelper.requestPermission(
                    PermissionType.PHOTO_PICKER,
                    OnboardingCallbackAdapter(1, callback),
                )
            } else {
                callback.invoke(false)
            }
            Unit
        }
        8 -> {
            val configured = p1 as Boolean
            val target = captured as String
            val continuation = capturedOther as kotlinx.coroutines.channels.ProducerScope<Any?>
            if (configured) {
                // Each outcome logs first and then sends one state on the flow, either
                // ConfigurationGranted or ConfigurationDenied.
                g9.c_2.a.a(strings.StringFormatter.concat("User configured ", target))
                // trySend never suspends and its result is ignored, so a state sent after the
                // channel is closed is dropped without an error.
                continuation.trySend(ConfigurationGranted)
            } else {
                g9.c_2.a.a(strings.StringFormatter.concat("User denied configuring ", target))
                continuation.trySend(ConfigurationDenied)
            }
            Unit
        }
        9 -> {
            val coordinates = p1 as y0.q_2
            // Stores h(0L) in captured and the packed f() value in capturedOther. LambdaRunner
            // kind 17 reads holders of these same two types back into a Rect.
            val position = coordinates.h(0L)
            (captured as Q.a0_2<Any?>).value = i0.b_2(position)
            val size = coordinates.f()
            (capturedOther as Q.a0_2<Any?>).value = W0.j_2(size)
            Unit
        }
        10 -> {
            val offset = p1 as i0.b_2
            val state = capturedOther as HomeViewState
            val position = offset.a
            // The request carries the home state's desktop context-menu model, the offset's packed
            // value and a size from W8.l_2.f(0, 0), with null as its last argument.
            val size = W8.l_2.f(0, 0)
            val request = ContextMenuRequest(state.desktopContextMenuModel, i0.b_2(position), W0.j_2(size), null)
            (captured as Function1<Any?, Any?>).invoke(request)
            Unit
        }
        11 -> {
            val id = (capturedOther as DesktopUiModel).id
            (captured as Function1<Any?, Any?>).invoke(id)
            Unit
        }
        12 -> {
            val dispatcher = captured as c.B_2
            val callback = capturedOther as BackCallback
            // The callback is added to the dispatcher before B0.b0_2 is built from 11 and the same
            // callback and returned.
            dispatcher.addCallback(callback)
            B0.b0_2(11, callback)
        }
        13 -> {
            val builder = p1 as M1.M_2
            // Registers three destinations in this order: settings, home style, about. Each one
            // takes the same steps. One argument comes from ActionHandlers 23, 24 or 25. A
            // RouteComposables with index 0, 1 or 2 goes into a ComposeWrapper (5, 6, 7) and then
            // into Y.a_2 under the shared key 814353029. A destination is built on the N1.i
            // navigator from builder.g, its arguments are applied, fields i to l are cleared and
            // builder.l is called. A new screen needs its own copy of these steps with new
            // numbers.
            val settingsArguments = listOf(I3.b_2.u0(ActionHandlers(23)))
            val padding = captured as app.measure.Q_2
            val onNavigate = capturedOther as Function1<Any?, Any?>
            val settingsRoute = RouteComposables(padding, onNavigate, 0)
            val settingsContent = Y.a_2(-343005999, settingsRoute, true)
            val settingsWrapper = ComposeWrapper(settingsContent, 5)
            val settingsLambda = Y.a_2(814353029, settingsWrapper, true)
            val settingsNavigator = builder.g.b(N1.i::class.java) as N1.i
            val settingsClass = SettingsScreen::class
            val typeMap = ComposeDefaults.typeMap
            val settingsDestination = N1.j_2(settingsNavigator, settingsClass, typeMap, settingsLambda)
            for (argument in settingsArguments) {
                settingsDestination.b(argument)
            }
            settingsDestination.i = null
            settingsDestination.j = null
            settingsDestination.k = null
            settingsDestination.l = null
            builder.l(settingsDestination)

            val homeStyleArguments = listOf(I3.b_2.u0(ActionHandlers(24)))
            val homeStyleRoute = RouteComposables(padding, onNavigate, 1)
            val homeStyleContent = Y.a_2(1330756179, homeStyleRoute, true)
            val homeStyleWrapper = ComposeWrapper(homeStyleContent, 6)
            val homeStyleLambda = Y.a_2(814353029, homeStyleWrapper, true)
            val navigatorProvider = builder.g
            val homeStyleNavigator = navigatorProvider.b(N1.i::class.java) as N1.i
            val homeStyleClass = SettingsHomeStyleScreen::class
            val homeStyleDestination = N1.j_2(homeStyleNavigator, homeStyleClass, typeMap, homeStyleLambda)
            for (argument in homeStyleArguments) {
                homeStyleDestination.b(argument)
            }
            homeStyleDestination.i = null
            homeStyleDestination.j = null
            homeStyleDestination.k = null
            homeStyleDestination.l = null
            builder.l(homeStyleDestination)

            val aboutArguments = listOf(I3.b_2.u0(ActionHandlers(25)))
            val aboutRoute = RouteComposables(padding, onNavigate, 2)
            val aboutContent = Y.a_2(-570520403, aboutRoute, true)
            val aboutWrapper = ComposeWrapper(aboutContent, 7)
            val aboutLambda = Y.a_2(814353029, aboutWrapper, true)
            val aboutNavigator = navigatorProvider.b(N1.i::class.java) as N1.i
            val aboutClass = SettingsAboutScreen::class
            val aboutDestination = N1.j_2(aboutNavigator, aboutClass, typeMap, aboutLambda)
            for (argument in aboutArguments) {
                aboutDestination.b(argument)
            }
            aboutDestination.i = null
            aboutDestination.j = null
            aboutDestination.k = null
            aboutDestination.l = null
            builder.l(aboutDestination)
            Unit
        }
        14 -> {
            (captured as v8.d_2).i.removeCallbacks(capturedOther as N3.h_2)
            Unit
        }
        15 -> {
            val density = p1 as W0.b_2
            val layout = captured as z.u_2
            val constraints = layout.b
            // When W0.a_2.c holds for the constraints, the limit is g(constraints) passed through
            // layout.a.y0. Otherwise the height is taken as infinite.
            val maxHeight = if (W0.a_2.c(constraints)) {
                val height = W0.a_2.g(constraints)
                layout.a.y0(height)
            } else {
                Float.POSITIVE_INFINITY
            }
            val offsetPx = n8.c_2.b(density.C(maxHeight))
            // The first argument is fixed at 0. The second is the captured state's integer value
            // plus offsetPx, so 40 plus 16 gives 56.
            val offset = W3.u0_2.g(0, ((capturedOther as Q.Y0_2<*>).value as Number).toInt() + offsetPx)
            W0.h_2(offset)
        }
        16 -> {
            val scope = p1 as A.i
            val category = captured as WallpaperCategoryUiModel
            val onClick = capturedOther as Function1<Any?, Any?>
            val renderer = ComposeRenderer(11, category, onClick)
            val header = Y.a_2(824071084, renderer, true)
            // Sticky header: record the index of the item about to be added
            var headerIndexes = scope.c
            // scope.c is created the first time a header index is recorded.
            if (headerIndexes == null) {
                headerIndexes = ArrayList()
                scope.c = headerIndexes
            }
            headerIndexes.add(scope.b.e)
            scope.J(null, null, header)
            A.i.K(scope, null, WallpaperSection.content, 3)
            // toMutableList copies the wallpapers, so clearing rows leaves category.wallpapers as
            // it was. Seven wallpapers give rows of 3, 3 and 1, and an empty category adds only
            // the header and the section content.
            val remaining = category.wallpapers.toMutableList()
            // Lay the wallpapers out in rows of three
            while (remaining.isNotEmpty()) {
                val row = remaining.take(3)
                // Clearing a sublist of row.size items removes exactly the items just taken, so
                // the loop ends once the copy is empty.
                remaining.subList(0, row.size).clear()
                val rowRenderer = ComposeRenderer(12, row, onClick)
                A.i.K(scope, null, Y.a_2(1423227915, rowRenderer, true), 3)
            }
            Unit
        }
        else -> {
            val scope = p1 as B.y_2
            val onClick = capturedOther as Function1<Any?, Any?>
            val items = captured as List<*>
            // Every item in captured is rendered through a PagerItemLambda of kind 1 that shares
            // the click callback.
            val itemLambda = PagerItemLambda(1, items, onClick)
            B.y_2.a(scope, 10, null, Y.a_2(-684167402, itemLambda, true), 14)
            Unit
        }
    }
}
