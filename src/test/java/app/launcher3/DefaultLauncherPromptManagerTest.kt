/*
 * Builds DefaultLauncherPromptManager from real parts on a test activity: the installed-apps
 * repository, prefs in a fresh DataStore file, activity dependencies, an analytics tracker and
 * AppsFlyerModule. With a prompt showing, SetDefaultAction must start the home-role request, queue
 * one AppsFlyerModule event, clear the prompt and store ASK_LATER. DontAskAgainAction must clear
 * the prompt and store DONT_SHOW_AGAIN, and each action logs its analytics event. The second test
 * never gives the register an activity and checks that SetDefaultAction still clears the prompt
 * and stores its policy.
 */
package app.launcher3

import android.app.role.RoleManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import app.activityresult.ActivityDependencies
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import app.analytics.FirebaseAnalyticsTracker
import app.inject.AppComponent
import app.inject.ComponentHolder
import app.inject.ProviderSwitch
import app.installedapps.InstalledAppsRepository
import app.launcherprompt.AskLaterAction
import app.launcherprompt.DontAskAgainAction
import app.launcherprompt.SetDefaultAction
import app.lib.ApiRequestFactory
import dispatchers.DispatcherFactory
import app.systeminfo.AppEnvironment
import app.tasks.TaskBootstrap
import app.wallpaper2.AskPolicy
import appsflyer.AppsFlyerModule
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultLauncherPromptManagerTest {
    /**
     * Both tests' DataStores work on this scope; cancelling it after each test stops them.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun close() = storeScope.cancel()

    @Test
    fun setDefaultAsksForTheHomeRoleAndTheOtherChoicesStoreTheirPolicy() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.filesDir, "prompt_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, activity.packageName)
        val firebase = FirebaseAnalytics.getInstance(activity)
        // Events left on firebase.a from earlier work are cleared, so the final list holds only
        // this test's two.
        firebase.a.events.clear()
        val register = ComponentActivityRegister().also { it.activityRef = WeakReference(activity) }
        // What MainActivity registers: the result launcher hands the listener whether the result was OK.
        val resultHelper = ActivityResultHelper()
        // Registering on the activity's own registry routes the role request through an activity
        // result, where it shows up as nextStartedActivityForResult.
        resultHelper.activityResultLauncher = activity.activityResultRegistry.register(
            "role", ActivityResultContracts.StartActivityForResult()
        ) { resultHelper.listener?.invoke(it.resultCode == android.app.Activity.RESULT_OK) }
        // The module is kept in a variable so the test can read its pendingEvents after the
        // action.
        val appsFlyer = AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(activity)), 1)))
        val manager = DefaultLauncherPromptManager(
            InstalledAppsRepository(activity.packageManager, AppEnvironment(activity, activity.packageManager), DispatcherFactory(), activity.packageName),
            prefs,
            ActivityDependencies(register, resultHelper),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
            appsFlyer,
        )

        // Setting a prompt first lets the test see handleAction clear it.
        manager.promptState.value = AskLaterAction
        runBlocking { manager.handleAction(SetDefaultAction) }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
        assertEquals(RoleManager.ROLE_HOME, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // Only the event names, the first part of each pending pair, are compared.
        assertEquals(listOf("custom_af_set_as_default"), appsFlyer.pendingEvents.map { it.first })
        assertNull(manager.prompt.value)
        // SetDefaultAction stores ASK_LATER as the ask policy, as read back from the prefs' flow.
        runBlocking { assertEquals(AskPolicy.ASK_LATER, prefs.askPolicy.first()) }

        manager.promptState.value = AskLaterAction
        runBlocking { manager.handleAction(DontAskAgainAction) }
        assertNull(manager.prompt.value)
        runBlocking { assertEquals(AskPolicy.DONT_SHOW_AGAIN, prefs.askPolicy.first()) }
        // One analytics event per action, in action order, read from each bundle's "name" string.
        assertEquals(
            listOf("DefaultLauncherSetDefault", "DefaultLauncherDontAskAgain"),
            firebase.a.events.map { it.getString("name") },
        )
    }

    @Test
    fun setDefaultAfterTheActivityIsGoneStillClearsThePrompt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A separate file keeps this test's prefs apart from the first test's.
        val file = File(activity.filesDir, "prompt_gone_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, activity.packageName)
        val appsFlyer = AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(activity)), 1)))
        val manager = DefaultLauncherPromptManager(
            InstalledAppsRepository(activity.packageManager, AppEnvironment(activity, activity.packageManager), DispatcherFactory(), activity.packageName),
            prefs,
            ActivityDependencies(ComponentActivityRegister(), ActivityResultHelper()),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(activity) }),
            appsFlyer,
        )

        manager.promptState.value = AskLaterAction
        runBlocking { manager.handleAction(SetDefaultAction) }
        assertNull(manager.prompt.value)
        runBlocking { assertEquals(AskPolicy.ASK_LATER, prefs.askPolicy.first()) }
    }
}
