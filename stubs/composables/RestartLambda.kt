// Stands in for the Compose compiler's restart lambda of NavigationScreen (made-up name, kind 3): reruns the
// composable with its arguments, asking it to reuse its defaults (changed | 1).
package composables

import app.navigation.NavigationScreen

class RestartLambda(
    private val a: Any,
    private val b: Any,
    private val c: Any,
    private val d: Any,
    private val e: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        3 -> NavigationScreen(
            a as app.widget3.LifecycleAppWidgetHost, b as app.navigation.routes.ScreenEventBus, c as Function1<*, *>,
            d as c.B_2, e as Function0<*>?, composer as Q.o, changed or 1
        )
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
