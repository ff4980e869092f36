package app.navigation

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.c_2
import app.compose.ComposeLayout
import app.flow2.SwitchTask
import app.function.AnimatedContent3
import app.gallery.ui.ActionHandler
import app.gallery.ui.LambdaDispatch
import app.gallery.ui.LambdaRunner
import app.navigation.routes.HomeScreen
import app.navigation.routes.LoginGraph
import app.navigation.routes.MainGraph
import app.navigation.routes.OnboardingGraph
import app.navigation.routes.OnboardingWelcomeScreen
import app.navigation.routes.Screen
import app.navigation.routes.SettingsScreen
import app.onboarding.ui.OnboardingCallbacks
import c.B_2 as CoroutineDispatcher
import kotlin.jvm.internal.Ref
import app.measure.ScrollState
import navigation.NavGraphBuilder
import navigation.StateHolder
import app.ui.lambda.Composer
import ui.EmptyModifier

/**
 * Content slot that hosts the navigation graph (onboarding, login and main graphs) inside the given padding.
 *
 * @param navHost Navigation host passed to the nav host composable.
 * @param appNavigation Start destination.
 * @param onBackgroundColorChange Passed to the screens to report background color changes.
 * @param onBackPressedDispatcher Used for system back handling in the screens.
 * @param appViewState Current app view state, used by the close-app action.
 * @param closeAppAction Invoked to close the app.
 * @param debugOpenRef Reference used by the open-debug action.
 */
class AppNavHostSlot(
    private val navHost: StateHolder,
    private val appNavigation: Screen,
    private val onBackgroundColorChange: (Any?) -> Any?,
    private val onBackPressedDispatcher: CoroutineDispatcher,
    private val appViewState: AppViewState,
    private val closeAppAction: () -> Unit,
    private val debugOpenRef: Ref.ObjectRef<*>
) : AnimatedContent3 {
    override fun invoke(innerPadding: Any?, composer: Any?, flags: Any?): Any? {
        val padding = innerPadding as ScrollState
        val composerImpl = composer as Composer
        val changedFlags = (flags as Number).toInt()
        // When the caller's flags hold no state for the padding (bits 2 and 4 clear), the composer
        // decides: 4 marks it changed, 2 unchanged.
        val dirty = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composerImpl.changed(padding)) 4 else 2)
        } else {
            changedFlags
        }
        // Skip when the padding is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val contentModifier = c_2.c(EmptyModifier.INSTANCE, 1.0f)
            a_2.g(
                navHost, appNavigation, contentModifier, null, null, null, null, null, null, null, null,
                { navGraphBuilder: NavGraphBuilder ->
                    val closeApp = LambdaRunner(26, appViewState, closeAppAction)
                    val openDebug = SwitchTask(8, debugOpenRef)
                    // Each graph is registered with its start screen and its route class; all
                    // three get empty argument maps and deep-link lists.
                    ComposeLayout.navigation(
                        navGraphBuilder, OnboardingWelcomeScreen.INSTANCE, OnboardingGraph::class, emptyMap(), emptyList(),
                        OnboardingCallbacks(2, onBackPressedDispatcher, closeApp, padding, onBackgroundColorChange)
                    )
                    // The login graph gets only the padding and the background callback, with no
                    // back handling or close action.
                    ComposeLayout.navigation(
                        navGraphBuilder, SettingsScreen.INSTANCE, LoginGraph::class, emptyMap(), emptyList(),
                        LambdaDispatch(13, padding, onBackgroundColorChange)
                    )
                    // Only the main graph gets the open-debug action.
                    ComposeLayout.navigation(
                        navGraphBuilder, HomeScreen.INSTANCE, MainGraph::class, emptyMap(), emptyList(),
                        ActionHandler(onBackPressedDispatcher, closeApp, padding, openDebug, onBackgroundColorChange, 3)
                    )
                    Unit
                },
                composerImpl, 384, 0
            )
        }
        // Returns Unit whether the content was skipped or composed.
        return Unit
    }
}
