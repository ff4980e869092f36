/*
 * Tests InstalledAppsRepository against Robolectric's shadow package manager. install() registers
 * a package, its application info and a launcher activity. The tests check which apps loadApps
 * lists, in what order and with which flags and install source, how it caches, and which packages
 * launchableActivityPackages finds as handlers of a dial intent.
 */
package app.installedapps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import app.systeminfo.AppEnvironment
import dispatchers.DispatcherFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstalledAppsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager

    /**
     * Each package gets version code 7 with no version name, no install source and a Main activity
     * answering MAIN with LAUNCHER. A non-null filter adds one more intent filter to that
     * activity.
     */
    private fun install(pkg: String, label: String, flags: Int = 0, filter: IntentFilter? = null) {
        val app = ApplicationInfo().apply {
            packageName = pkg
            name = label
            nonLocalizedLabel = label
            // FLAG_INSTALLED is always set; the flags argument only adds to it.
            this.flags = ApplicationInfo.FLAG_INSTALLED or flags
            enabled = true
        }
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = null
            longVersionCode = 7
            applicationInfo = app
        })
        shadowOf(pm).setInstallSourceInfo(pkg, null, null)
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(pm).addActivityIfNotPresent(component)
        shadowOf(pm).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        if (filter != null) shadowOf(pm).addIntentFilterForActivity(component, filter)
    }

    private fun repository() =
        InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName)

    @Test
    fun listsLauncherAppsSortedWithFlagsExcludingOwnAndCachesThem() = runBlocking {
        install("com.example.zeta", "zeta", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.alpha", "Alpha")
        // A data-only package and the app's own package are installed as well, and neither may
        // appear in the list.
        install("com.example.dataonly", "Data", ApplicationInfo.FLAG_IS_DATA_ONLY)
        install(context.packageName, "Own")
        shadowOf(pm).setInstallSourceInfo("com.example.alpha", "com.android.vending", "com.android.vending")
        val repository = repository()

        val state = repository.loadApps(false)

        assertTrue(state is LoadedState)
        // Only the two ordinary apps are listed. Sorting by code point and sorting without case
        // both put Alpha before zeta, so this order does not tell them apart.
        assertEquals(listOf("Alpha", "zeta"), state.appInfos.map { it.appName })
        val alpha = state.appInfos[0]
        // versionName was left null, so the listed version is the version code 7 as text.
        assertEquals("7", alpha.versionName)
        assertFalse(alpha.appFlags.isSystem)
        assertTrue(state.appInfos[1].appFlags.isSystem)
        // The installer package set for alpha after install comes back in its install source.
        assertEquals("com.android.vending", alpha.appInstallSource.installingPackageName)
        // A second load inside 60 s returns the cached state; a forced one queries again.
        install("com.example.beta", "Beta")
        // Beta is installed after the first load. The unforced load still returns the identical
        // cached object, while the forced one queries again and sees three apps.
        assertSame(state, repository.loadApps(false))
        assertEquals(3, repository.loadApps(true).appInfos.size)
    }

    @Test
    fun launchableActivityPackagesFindsTheDefaultHandlers() {
        install("com.example.dialer", "Dialer", filter = IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        // The dialer activity is made to resolve a DIAL intent on tel: by reusing the ResolveInfo
        // of its launcher entry.
        shadowOf(pm).addResolveInfoForIntent(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:")),
            pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).setPackage("com.example.dialer"), 0).first(),
        )

        assertEquals(setOf("com.example.dialer"), repository().launchableActivityPackages())
    }
}
