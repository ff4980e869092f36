/*
 * Entry composable that obtains a LauncherViewModel from the current view-model store owner and
 * reads its uiState.state as an AppViewState. It then picks a route navigator and renders a
 * NavigationScaffold inside AppTheme. The dirty flags gathered first can bypass the whole body.
 * One Boolean a0_2, created false and kept in a composer slot, travels down through backStackRef,
 * and a ViewModelCallback is attached to ON_RESUME. After either branch, a RestartLambda with the
 * same arguments is stored on the scope from composer.r().
 */
package app.navigation

import Q.U_2
import Q.a0_2
import Q.q0_2
import androidx.lifecycle.ViewModel as S_2
import androidx.lifecycle.Y_2
import c.B_2
import composables.RestartLambda
import app.flow2.SwitchTask as ViewModelCallback
import conductor.DefaultRouteNavigator
import app.navigation.routes.ScreenEventBus as NavigationConductor
import conductor.PrimaryRouteNavigator
import conductor.RouteNavigator
import kotlin.jvm.internal.Ref
import app.theme.AppTheme
import app.widget3.LifecycleAppWidgetHost
import x8.P_2
import x8.f0_2

/**
 * Navigation screen - main entry point for the navigation UI.
 */
object NavigationScreen {

    /**
     * Displays the navigation screen.
     *
     * @param appWidgetHost Widget host passed to the scaffold.
     * @param navigationConductor Primary navigation conductor.
     * @param onBackgroundColorChange Callback for background color updates.
     * @param onBackPressedDispatcher Dispatcher for back presses.
     * @param onDismiss Callback invoked when the navigation is dismissed.
     */
    @JvmStatic
    operator fun invoke(
        appWidgetHost: LifecycleAppWidgetHost,
        navigationConductor: NavigationConductor,
        onBackgroundColorChange: Function1<*, *>,
        onBackPressedDispatcher: B_2,
        onDismiss: Function0<*>?,
        composer: Q.o,
        changed: Int,
    ) {
        composer.U(-1199705304)
        // Change flags of the parameters, used to decide whether the group can be skipped
        var dirty: Int
        if ((changed and 6) == 0) {
            // Each parameter owns a slot of bits. When the caller left a slot at zero, it is
            // filled with the higher value if composer.h is true and the lower one otherwise, for
            // example 4 or 2 for appWidgetHost.
            dirty = (if (composer.h(appWidgetHost)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (if ((changed and 0x40) == 0) composer.f(navigationConductor) else composer.h(navigationConductor)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(onBackgroundColorChange)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.h(onBackPressedDispatcher)) 2048 else 1024
        }
        // The mask 0x2493 keeps bit 0 plus the lower bit of each slot (1+2+16+128+1024+8192). With
        // all five checks false and changed 0, dirty is 9362 and only composer.y() decides. If
        // appWidgetHost's check is true it contributes 4 instead of 2, the masked value is 9360,
        // and the body runs.
        if (((if ((changed and 0x6000) == 0) dirty or (if (composer.h(onDismiss)) 16384 else 8192) else dirty) and 0x2493) == 9362 && composer.y()) {
            composer.M()
        } else {
            val empty: Any = Q.k_2.a
            composer.T(1890788296)
            val owner: Y_2 = J1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: S7.f_2 = H3.b_2.A(owner, composer)
            composer.T(1729797275)
            // Owners that are androidx.lifecycle.j_2 supply their own default creation extras; any
            // other owner gets I1.a_2.b.
            val extras: I1.c_2 = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else I1.a_2.b
            val viewModelInstance: S_2 = s3.d_2.O(LauncherViewModel::class.java, owner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            val viewModel = viewModelInstance as LauncherViewModel
            val routeState = Q.d_2.u(viewModel.uiState.state, composer).value as AppViewState
            // Reads the flow's current value directly, not routeState. An isOnboarded of null
            // or false both select DefaultRouteNavigator.
            val navigator: RouteNavigator =
                if ((viewModel.uiState.state.value as AppViewState).isOnboarded == true) PrimaryRouteNavigator()
                else DefaultRouteNavigator()
            val backStackRef = Ref.ObjectRef<a0_2<Boolean>>()
            composer.S(820581637)
            var saved = composer.H()
            // Unlike the other cached values this one has no key check: Q.d_2.I(false) runs only
            // when the slot holds the sentinel. Later runs reuse that same a0_2 even though
            // backStackRef is a new Ref each time.
            if (saved === empty) {
                saved = Q.d_2.I(false)
                composer.c0(saved)
            }
            val backStack = saved as a0_2<Boolean>
            composer.p(false)
            backStackRef.element = backStack
            val resumeEvent = androidx.lifecycle.n_2.ON_RESUME
            composer.S(820584711)
            val viewModelChanged = composer.h(viewModel)
            var onResume = composer.H()
            // Rebuilt when composer.h(viewModel) is true or the slot is empty, so the ON_RESUME
            // callback passed to s3.d_2.c targets the current view model.
            if (viewModelChanged || onResume === empty) {
                onResume = ViewModelCallback(7, viewModel)
                composer.c0(onResume)
            }
            val onResumeCallback = onResume as Function0<*>
            composer.p(false)
            s3.d_2.c(resumeEvent, null, onResumeCallback, composer, 6)
            AppTheme.theme(
                48,
                composer,
                Y.b_2.b(
                    -646736526,
                    NavigationScaffold(appWidgetHost, navigationConductor, backStackRef, routeState, navigator, onBackgroundColorChange, onBackPressedDispatcher, onDismiss),
                    composer
                ),
                false
            )
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            // Stored with the original changed value, not dirty, and set whether or not the body
            // was bypassed.
            scope.d = RestartLambda(
                appWidgetHost as Any,
                navigationConductor as Any,
                onBackgroundColorChange as Any,
                onBackPressedDispatcher as Any,
                onDismiss,
                changed,
                3
            )
        }
    }
}
