/*
 * Checks SettingsViewModel.applyPreferences against real storage. It uses a Room database built
 * from the packaged homescreen asset, a file-backed PrefsRepository, and a DesktopRepository wired
 * over the installed-apps and widget repositories. Analytics go to a stub that drops every call.
 * The test seeds a custom wallpaper and applies two chosen packages with the 3x3 accent. It then
 * reads back the scale option, the reset wallpaper and the active desktop's items.
 */
package app.settings

import android.appwidget.AppWidgetManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.analytics.AnalyticsTracker
import app.context.ContextHolder
import app.desktop.DesktopRepository
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.entity.DesktopEntity
import app.installedapps.InstalledAppsRepository
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleUiModel
import app.style.StyleVariant
import app.systeminfo.AppEnvironment
import app.wallpaper2.ScaleOption
import app.wallpaper2.WallpaperState
import app.widget.state.WidgetRepository
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapping.WidgetProviderInfoMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.installLauncherApp

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager
    /**
     * A copy of the packaged database, so the 3x3 desktop asserted below exists without seeding it
     * here.
     */
    private val db = room.Room.databaseBuilder(context, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()
    private val prefs = PrefsRepository(
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(context.filesDir, "settings-test.preferences_pb")
        },
        context.packageName
    )
    private val desktops = DesktopRepository(
        db, InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName),
        WidgetRepository(AppWidgetManager.getInstance(context), WidgetProviderInfoMapper(context, pm), DispatcherFactory()),
        DispatcherFactory(), prefs, ContextHolder(context)
    )
    /**
     * Discards every analytics call; the test asserts only on stored state.
     */
    private val tracker = object : AnalyticsTracker {
        override fun trackElementTap(name: String, params: Map<String, String>) {}
        override fun trackScreenView(screenName: String, params: Map<String, String>) {}
        override fun trackEvent(name: String, params: Map<String, String>) {}
    }

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    @Test
    fun applyingTheOnboardingChoicesStoresTheStyleAndRebuildsTheChosenGrid() = runBlocking(Dispatchers.IO) {
        shadowOf(pm).setInstallSourceInfo(context.packageName, null, null)
        // Three apps are installed but only a and b are chosen, so c must not reach the desktop.
        listOf("a", "b", "c").forEach { install("com.example.$it") }
        // Seeds a custom wallpaper so that its reset is observable.
        prefs.setWallpaperState(WallpaperState("/sdcard/beach.jpg", 7, 2f, 1f, 1f))
        val viewModel = SettingsViewModel(prefs, desktops, tracker, SavedStateHandle())

        // The packages are passed b first, yet the assertion below expects a first.
        viewModel.applyPreferences(
            listOf("com.example.b", "com.example.a"),
            StyleUiModel(StyleBase.DEFAULT, StyleVariant.DEFAULT, StyleAccent.THREE_BY_THREE),
        )

        // The THREE_BY_THREE accent is stored as the matching scale option.
        assertEquals(ScaleOption.THREE_BY_THREE, prefs.scaleOptionFlow.first())
        // The reset wallpaper has no path, which reads as the bundled one at its plain scale.
        val wallpaper = prefs.wallpaperImage.first() as WallpaperState
        // Path and scale are compared as one pair, so a mismatch reports both.
        assertEquals("android.resource://${context.packageName}/2131165295" to 1f, wallpaper.path to wallpaper.scale)
        // The packaged database's 3x3 desktop becomes the active one and holds the chosen apps by label.
        @Suppress("UNCHECKED_CAST")
        val layout = db.desktopStore2().loadActiveDesktops()
            as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity?>>>
        // Exactly one active desktop with 3 columns and 3 rows; single() fails if more than one is
        // active.
        assertEquals(3 to 3, layout.keys.single().let { it.numOfColumns to it.numOfRows })
        // A single page holding both chosen apps and nothing for c.
        assertEquals(listOf("com.example.a", "com.example.b"), layout.values.single().values.single().values.map { it?.packageName })
    }
}
