/*
 * Four-argument route body that branches on mode. Modes 0 to 3 cast p1 to their view model, wrap
 * it in ScreenContent of kind 2, 3, 4 or 5, and pass it with navController and onAction to a_2.k.
 * Every other mode, negatives included, decodes a PickerRoute from the back stack entry in p2 and
 * uses a_2.j instead. The casts of p2 and p4 whose results are dropped still throw
 * ClassCastException when the argument has another type.
 */
package app.navigation

import android.os.Bundle
import android.support.v4.media.session.a_2
import app.navigation.routes.Wallpaper as PickerRoute
import app.home.style.HomeStyleViewModel
import kotlin.collections.U_2
import kotlin.collections.V_2
import kotlin.jvm.internal.Reflection
import app.wallpaper3.WallpaperViewModel as PhotoPickerViewModel
import r8.v_2
import routes.ViewModelContent
import screens.ScreenContent
import app.search.SearchEventSink
import app.viewmodel3.SettingsViewModel
import app.settings2.SettingsViewModel as SettingsViewModelAlt
import app.theme.AppTheme
import app.measure.Q_2

/**
 * Renders the content of the main navigation routes; [mode] selects the route.
 */
class RouteComposables(
    val navController: Q_2,
    val onAction: Function1<*, *>,
    val mode: Int,
) : m8.m_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.mode) {
            0 -> {
                val viewModel = p1 as SettingsViewModel
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                val content: Y.a_2 = Y.b_2.b(-2130598092, ScreenContent(2, viewModel), composer)
                a_2.k(navController, 0L, onAction, content, composer, 3072, 2)
                return Unit
            }
            1 -> {
                val viewModel = p1 as HomeStyleViewModel
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                val content: Y.a_2 = Y.b_2.b(474216720, ScreenContent(3, viewModel), composer)
                a_2.k(navController, 0L, onAction, content, composer, 3072, 2)
                return Unit
            }
            2 -> {
                val viewModel = p1 as SettingsViewModelAlt
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                val content: Y.a_2 = Y.b_2.b(1588572650, ScreenContent(4, viewModel), composer)
                a_2.k(navController, 0L, onAction, content, composer, 3072, 2)
                return Unit
            }
            3 -> {
                val viewModel = p1 as SearchEventSink
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                // Only the search branch passes a color, AppTheme.colors(composer).surfaceColor,
                // in place of 0L, and it passes 0 rather than 2 as the last argument.
                val surfaceColor = AppTheme.colors(composer).surfaceColor
                val content: Y.a_2 = Y.b_2.b(-588884735, ScreenContent(5, viewModel), composer)
                a_2.k(navController, surfaceColor, onAction, content, composer, 3072, 0)
                return Unit
            }
            else -> {
                val viewModel = p1 as PhotoPickerViewModel
                val backStackEntry = p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                // Decode the route object from the back stack entry's arguments
                val bundle = backStackEntry.b() ?: Bundle()
                val arguments: Map<*, *> = V_2.j(backStackEntry.e.s)
                val typeMap = LinkedHashMap<Any?, Any?>(U_2.a(arguments.size))
                for (entry in arguments.entries) {
                    // Each argument's value is cast to M1.i and only its a field is kept under the
                    // same key; the map is presized with U_2.a(arguments.size).
                    typeMap[entry.key] = (entry.value as M1.i).a
                }
                val type: v_2 = Reflection.typeOf(PickerRoute::class.java)
                val deserializer: E8.a_2 = V4.a_2.J(L8.a_2.a, type)
                val decoder = O1.e_2(bundle, typeMap)
                // routeArgument is assigned before ViewModelContent is built, so the view model
                // already holds the decoded screenshotFilePath when its content is created. A
                // decoded value of any other type fails the cast to PickerRoute.
                viewModel.routeArgument = (deserializer.deserialize(decoder) as PickerRoute).screenshotFilePath
                val content: Y.a_2 = Y.b_2.b(1004952576, ViewModelContent(4, viewModel, onAction), composer)
                a_2.j(navController, 0L, onAction, content, composer, 3072, 2)
                return Unit
            }
        }
    }
}
