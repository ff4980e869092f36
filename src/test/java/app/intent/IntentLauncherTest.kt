/*
 * Checks IntentLauncher.launchApp on a real ComponentActivity. A package with a launcher activity
 * is started with FLAG_ACTIVITY_REORDER_TO_FRONT set, and a package without one starts nothing and
 * has its name passed to the callback.
 */
package app.intent

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import app.activityresult.ComponentActivityRegister
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentLauncherTest {

    @Test
    fun launchesAnInstalledAppAndReportsAMissingOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ComponentName("com.example.mail", "com.example.mail.Main")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            })
        }
        // The register reaches the activity only through the WeakReference set here.
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val launcher = IntentLauncher(register, activity)
        val missing = mutableListOf<String>()

        launcher.launchApp("com.example.mail") { missing += it }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(component, started.component)
        // Masking with the flag checks that bit alone, whatever other flags the launch adds.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        launcher.launchApp("com.example.gone") { missing += it }
        // The first check already took the started activity, so null here means the second call
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("com.example.gone"), missing)
    }
}
