package app.onboarding

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import app.core.flow.CallbackRouter
import app.desktop.item.DesktopAppItemUiModel
import app.desktop.model.DesktopGridType
import app.flow2.DesktopViewModel
import app.flow2.LoadedState
import app.onboarding.action.ToggleAppSelection
import app.onboarding.event.AppSelectionEvent
import app.onboarding.ui.OnboardingStage
import app.onboarding.welcome.OnboardingWelcomeViewModel
import app.onboarding3.AppSelection
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleUiModel
import app.style.StyleVariant
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import com.yahoo.launcher.feature.onboarding.screens.welcome.event.OnboardingWelcomeUiEvent
import java.time.Duration
import navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stageevents.NextPressed
import testing.installLauncherApp
import testing.installWidgetProvider
import testing.remembered
import app.onboarding.ui.OnboardingViewModel as StagesViewModel
import testing.FreshConfigSdk

// A new user's first start: welcome, the onboarding stages, then home, all through the launcher's own joins.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreshInstallOnboardingTest : FreshConfigSdk() {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper on, as time passes, until [value] is there (background work finishes on its own threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    /** The view model of [type] in the shown route's back-stack entry, as its composition asked the DI graph for it. */
    private fun <T> routeViewModel(type: Class<T>): T? {
        val store = activity.remembered(NavController::class.java).single().backQueue.last().viewModelStore
        return store.keys().map { store[it] }.filterIsInstance(type).singleOrNull()
    }

    /** The callback the stages' composition made for [route], as its controls would call it. */
    private fun callback(route: Int) = activity.remembered(CallbackRouter::class.java).last { it.routeId == route }

    @Test
    fun aFreshInstallGoesFromWelcomeThroughTheStagesToTheChosenDesktop() {
        val pm = app.packageManager
        shadowOf(pm).setInstallSourceInfo(app.packageName, null, null)
        listOf("mail", "notes", "maps").forEach { pm.installLauncherApp("org.example.$it") }
        // The dialer and the browser take the dock.
        pm.installLauncherApp("org.example.dialer", IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        pm.installLauncherApp("org.example.browser", IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // Two of the apps provide widgets.
        AppWidgetManager.getInstance(app).installWidgetProvider(ComponentName("org.example.mail", "org.example.mail.Inbox"))
        AppWidgetManager.getInstance(app).installWidgetProvider(ComponentName("org.example.maps", "org.example.maps.Traffic"))
        // Location is granted already; contacts will be denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        routeViewModel(OnboardingWelcomeViewModel::class.java)!!.onUiEvent(OnboardingWelcomeUiEvent.ContinueClicked)
        val stages = await { routeViewModel(StagesViewModel::class.java) }
        fun stage() = OnboardingStage.entries[stages.stateStore.state.value.stageIndex]
        assertEquals(OnboardingStage.STYLE, stage())

        // The style options' choice goes through the callback the stages hand them; Next is the next button's action.
        callback(6).invoke(StyleUiModel(StyleBase.DEFAULT, StyleVariant.DEFAULT, StyleAccent.THREE_BY_THREE))
        stages.onEvent(NextPressed)
        idle()
        assertEquals(OnboardingStage.PERMISSION, stage())

        // Photos switched off; Next asks only for contacts, which is denied.
        callback(5).invoke(AppSelectionEvent(AppSelection.PHOTOS, false))
        stages.onEvent(NextPressed)
        idle()
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        val names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), names.toList())
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        idle()
        assertEquals(OnboardingStage.APPS, stage())
        assertEquals(listOf(AppSelection.LOCATION), stages.stateStore.state.value.selectedPermissions)

        // Two apps ticked on the apps stage reach the final stage.
        val apps = routeViewModel(OnboardingViewModel::class.java)!!
        apps.onUiEvent(ToggleAppSelection("org.example.maps", true))
        apps.onUiEvent(ToggleAppSelection("org.example.notes", true))
        stages.onEvent(NextPressed)
        idle()
        assertEquals(OnboardingStage.FINAL, stage())
        assertEquals(listOf("org.example.maps", "org.example.notes"), stages.stateStore.state.value.selectedApps)

        // The final screen applies the choices, plays its animation and leaves onboarding for home.
        val desktop = await {
            (routeViewModel(DesktopViewModel::class.java)?.stateHolder?.state?.value?.desktopViewState as? LoadedState)?.desktop
        }
        assertEquals(DesktopGridType.THREE_BY_THREE, desktop.desktopGridType)
        // The home page holds the chosen apps; the dock, the apps that handle its key intents.
        assertEquals(listOf("org.example.maps", "org.example.notes"), desktop.pages.first().items.map { (it as DesktopAppItemUiModel).packageName })
        assertEquals(listOf("org.example.dialer", "org.example.browser"), desktop.dock.items.map { (it as DesktopAppItemUiModel).packageName })
    }
}
