/*
 * Reacts to the user's answer to a default-launcher prompt. Each of the three handled actions
 * sends an analytics event and stores an ask policy in preferences. SetDefaultAction also asks the
 * system RoleManager for the home role through the registered activity result launcher, then logs
 * an AppsFlyer event. The pending prompt is exposed as a nullable state flow, where null means no
 * prompt is showing.
 */
package app.launcher3

import app.widget.StateReducer
import animation.PrefsRepository
import app.tracking.trackEvent
import android.app.role.RoleManager
import app.installedapps.AppsRepository
import app.wallpaper2.AskPolicy
import app.analytics.AnalyticsTracker
import app.activityresult.ActivityDependencies
import appsflyer.AppsFlyerModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.launcherprompt.DontAskAgainAction
import app.launcherprompt.SetDefaultAction
import app.launcherprompt.AskLaterAction
import app.launcherprompt.PromptAction

class DefaultLauncherPromptManager(
    val appsRepository: AppsRepository,
    val prefsRepository: PrefsRepository,
    val defaultLauncherHelper: ActivityDependencies,
    val analyticsDelegate: AnalyticsTracker,
    val appsFlyerModule: AppsFlyerModule,
) {
    val promptState = MutableStateFlow(null as PromptAction?)
    val prompt: StateFlow<PromptAction?> = promptState

    suspend fun handleAction(action: PromptAction) {
        when (action) {
            SetDefaultAction -> {
                analyticsDelegate.trackEvent("DefaultLauncherSetDefault")
                // Choosing to set the default still stores ASK_LATER, the same policy as
                // AskLaterAction.
                prefsRepository.setAskPolicy(AskPolicy.ASK_LATER)
                val activity = defaultLauncherHelper.componentActivityRegister.activityRef?.get()
                // The role manager is looked up only while the registered activity reference is
                // alive. With no activity or no role service, the role request is skipped, but
                // tracking, the stored policy and the AppsFlyer event still happen.
                val roleManager =
                    activity?.getSystemService("role") as? RoleManager
                if (roleManager != null) {
                    val intent = roleManager.createRequestRoleIntent("android.app.role.HOME")
                    // The result listener is installed before the launch, so it is already in
                    // place when the role request returns.
                    defaultLauncherHelper.activityResultHelper.listener = StateReducer(19)
                    defaultLauncherHelper.activityResultHelper.activityResultLauncher.launch(intent)
                }
                appsFlyerModule.logEvent("custom_af_set_as_default", null)
            }
            AskLaterAction -> {
                analyticsDelegate.trackEvent("DefaultLauncherAskLater")
                prefsRepository.setAskPolicy(AskPolicy.ASK_LATER)
            }
            DontAskAgainAction -> {
                analyticsDelegate.trackEvent("DefaultLauncherDontAskAgain")
                prefsRepository.setAskPolicy(AskPolicy.DONT_SHOW_AGAIN)
            }
        }
        // This runs after every branch, so the prompt state is cleared whichever action was taken.
        promptState.emit(null)
    }
}
