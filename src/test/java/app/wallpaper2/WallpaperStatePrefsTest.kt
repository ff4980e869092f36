package app.wallpaper2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.floatPreferencesKey
import animation.PrefsRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperStatePrefsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = run {
        val file = File(context.filesDir, "wallpaper_test.preferences_pb").apply { delete() }
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
    }
    private val prefs = PrefsRepository(store, "com.example.launcher")

    @Test
    fun theSavedWallpaperIsReadBackWithItsScaleAndOffsets() = runBlocking {
        assertSame(EmptyImage.DEFAULT, prefs.wallpaperImage.first())

        val picked = WallpaperState("content://media/photo/7", 0x336699, 1.5f, 12f, -4f)
        prefs.setWallpaperState(picked)
        assertEquals(picked, prefs.wallpaperImage.first())

        // A zero scale reads as 1, and a blank path as the bundled default wallpaper.
        prefs.setWallpaperState(WallpaperState("", null, 0f, 0f, 0f))
        assertEquals(
            WallpaperState("android.resource://com.example.launcher/2131165295", 0x336699, 1f, 0f, 0f),
            prefs.wallpaperImage.first(),
        )
        // Reading the invalid scale also stores 1 in its place.
        assertEquals(1f, store.data.first()[floatPreferencesKey("wallpaper_scale")])
    }
}
