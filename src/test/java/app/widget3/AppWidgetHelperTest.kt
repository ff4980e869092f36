/*
 * Runs AppWidgetHelper's bind flow on a real ComponentActivity built by Robolectric. While binding
 * is allowed, bindWidget allocates and binds an id with no UI. While it is not, the helper starts
 * ACTION_APPWIDGET_BIND through the registered result launcher, and a canceled result makes it
 * return null. Results reach the helper through ActivityResultHelper, whose launcher and listener
 * are wired together here.
 */
package app.widget3

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import app.activityresult.legacy.ActivityResultHelperLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppWidgetHelperTest {

    @Test
    fun bindsSilentlyWhenAllowedElseAsksAndADenialGivesNoId() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppWidgetManager.getInstance(activity)
        val results = ActivityResultHelper()
        // As MainActivity joins them: the launcher's result goes to the helper's one-shot listener.
        results.activityResultLauncher = activity.activityResultRegistry.register("bind", ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK counts as a grant, so a canceled result reaches the listener as
            // false.
            results.listener?.invoke(it.resultCode == Activity.RESULT_OK)
        }
        val helper = AppWidgetHelper(
            manager, results, ActivityResultHelperLegacy(),
            ComponentActivityRegister().apply { activityRef = WeakReference(activity) },
            AppWidgetHost(activity, 1024),
        )
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", "com.example.clock.Widget")
            providerInfo = ActivityInfo().apply { packageName = "com.example.clock"; name = "com.example.clock.Widget" }
        }
        // The same width and height pair is passed as both size arguments.
        val size = 300f to 200f

        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        val silentId = runBlocking { helper.bindWidget(info, size, size) }
        assertEquals(info.provider, manager.getAppWidgetInfo(silentId!!).provider)
        // No configure activity: the widget is added as it is.
        assertSame(NotConfigured, runBlocking { helper.configureWidget(info, silentId) })

        shadowOf(manager).setAllowedToBindAppWidgets(false)
        // bindWidget suspends until the activity result comes, so it runs async on the main
        // dispatcher, and idling the main looper carries it as far as starting the bind intent.
        val asked = CoroutineScope(Dispatchers.Main).async { helper.bindWidget(info, size, size) }
        shadowOf(Looper.getMainLooper()).idle()
        val bindIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bindIntent.action)
        assertEquals(info.provider, bindIntent.getParcelableExtra<ComponentName>(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER))
        // The canceled result is delivered, and idling runs the listener, which resumes the
        // suspended bindWidget.
        shadowOf(activity).receiveResult(bindIntent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(runBlocking { asked.await() })
    }
}
