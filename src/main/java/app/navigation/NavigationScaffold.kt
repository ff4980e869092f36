/*
 * Composable lambda that wraps NavigationContent in the widget host. Unless the same low-bits
 * check on p2 bypasses it, it builds a NavigationContent from all seven fields, passed unchanged,
 * and invokes it inside the block given to ProvideWidgetHost with appWidgetHost.
 */
package app.navigation

import Q.a0_2
import c.B_2
import app.navigation.routes.ScreenEventBus as NavigationConductor
import conductor.RouteNavigator
import kotlin.jvm.internal.Ref
import app.widget3.LifecycleAppWidgetHost
import app.widget.ProvideWidgetHost

/**
 * Composable body that wraps [NavigationContent] with the app widget host.
 */
class NavigationScaffold(
    val appWidgetHost: LifecycleAppWidgetHost,
    val navigationConductor: NavigationConductor,
    val backStackRef: Ref.ObjectRef<a0_2<Boolean>>,
    val routeState: AppViewState,
    val navigator: RouteNavigator,
    val onColorChange: Function1<*, *>,
    val onBackPressedDispatcher: B_2,
    val onDismiss: Function0<*>?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Q.o
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            val content: Y.a_2 = Y.b_2.b(
                -1085529760,
                NavigationContent(navigationConductor, backStackRef, routeState, navigator, onColorChange, onBackPressedDispatcher, onDismiss),
                composer
            )
            // The content runs from within the ProvideWidgetHost block, with this composer and the
            // flag value 6.
            ProvideWidgetHost(appWidgetHost) { content.invoke(composer, 6) }
        }
        return Unit
    }
}
