/*
 * Composable lambda that builds the navigation controller, ties it to the conductor and lays out
 * the screen. It gets a P_2 controller from a.a_2.N, using an empty input array, a saver and an
 * I_2 factory bound to the current Context. The conductor and controller are then wrapped in a
 * NavigationEffect registered under the key "navigation". A scaffold holding an AppNavHostSlot
 * appears only once routeState.isOnboarded is non-null. Values read from composer.H() are reused
 * unless a composer.h check is true or the slot holds the sentinel Q.k_2.a.
 */
package app.navigation

import A0.I_2
import B0.O0_2
import M1.P_2
import M1.c0_2
import N.o1_2
import Q.U_2
import Q.a0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c.B_2
import app.navigation.routes.ScreenEventBus as NavigationConductor
import conductor.RouteNavigator
import java.util.Arrays
import kotlin.jvm.internal.Ref
import app.measure.m0_2
import debugdrawer.DebugDrawer

/**
 * Composable body that creates the navigation controller, starts the navigation effect
 * and, once the navigation state has a value, shows the scaffold with the navigation host.
 */
class NavigationContent(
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
        // The body is bypassed for composer.M() only when the low two bits of p2 equal 2 and
        // composer.y() is true; flags such as 3 or 0 always run it.
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            val navigators = arrayOf<c0_2>()
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val inputs = Arrays.copyOf(navigators, 0)
            val restoreLambda = A.E_2(23, context)
            val defaultSaver = Z.n_2.a
            val saverSource = N1.q_2.d
            val saver = P2.e_2(10, saverSource, restoreLambda)
            val contextChanged = composer.h(context)
            var factory = composer.H()
            val empty: Any = Q.k_2.a
            // The factory is rebuilt when composer.h(context) is true or the slot holds the
            // sentinel, so a new Context yields a new I_2 bound to it.
            if (contextChanged || factory === empty) {
                factory = I_2(27, context)
                composer.c0(factory)
            }
            val navController = a.a_2.N(inputs, saver, factory as Function0<*>, composer, 0, 4) as P_2
            composer.S(-257278328)
            val conductor = navigationConductor
            // Kotlin's or, unlike ||, evaluates both composer.h calls every time, so the conductor
            // and the controller are both checked on each run.
            val changed = composer.h(conductor) or composer.h(navController)
            var effect = composer.H()
            if (changed || effect === empty) {
                effect = NavigationEffect(conductor, navController, null)
                composer.c0(effect)
            }
            val effectBlock = effect as Function2<*, *, *>
            composer.p(false)
            Q.d_2.f(composer, "navigation", effectBlock)
            composer.S(-257272466)
            // The open-debug action (SwitchTask kind 8) sets the flag backStackRef holds; the debug drawer shows
            // once it is set.
            if (backStackRef.element.value) {
                DebugDrawer()
            }
            composer.p(false)
            val state = routeState
            // When isOnboarded is null, only the effect is set up and no scaffold is shown.
            if (state.isOnboarded != null) {
                val modifier: c0.o = c0.a_2.b(c0.l_2.d, O0_2.a, m0_2(3, 0))
                val insets = app.measure.E_2()
                // AppNavHostSlot gets the chosen navigator's startRoute and the same backStackRef
                // whose flag controls the debug drawer above.
                o1_2.a(
                    modifier, null, null, null, null, 0, 0L, 0L, insets,
                    Y.b_2.b(
                        -1171946764,
                        AppNavHostSlot(navController, navigator.startRoute, onColorChange as (Any?) -> Any?, onBackPressedDispatcher, state, onDismiss as () -> Unit, backStackRef),
                        composer
                    ),
                    composer, 805306368
                )
            }
        }
        return Unit
    }
}
