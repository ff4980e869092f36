package app.flow2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import app.desktop.DesktopRepository
import app.desktop.LoadedState
import app.desktop.model.DesktopGridType
import app.inject.AppComponent
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.installLauncherApp
import testing.FreshConfigSdk
import testing.installWidgetProvider

// An onboarded install started as the README's start does: the home page's measured size reaches the repository.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMeasureTest : FreshConfigSdk() {
    @Test
    fun homeMeasuresItsPageAndLoadsThePackagedDesktop() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        // A desktop is published once both the apps and the widgets are known.
        app.packageManager.installLauncherApp("com.example.clock")
        AppWidgetManager.getInstance(app).installWidgetProvider(ComponentName("com.example.clock", "com.example.clock.Clock"))
        runBlocking { app.prefsRepository.setOnboarded(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = (app.component() as AppComponent).desktopRepositoryProvider.get() as DesktopRepository
        val deadline = System.currentTimeMillis() + 30_000
        while (repository.appsInfoState.value !is LoadedState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The size the window gave the content, with the home pager on the desktop page.
        val content = activity.window.decorView.findViewById<android.view.View>(android.R.id.content)!!
        assertEquals(content.width to content.height, repository.desktopGridPageDimensPx)
        val desktop = (repository.appsInfoState.value as LoadedState).desktop
        // The packaged database's active desktop: the default 4x4 grid.
        assertEquals(DesktopGridType.FOUR_BY_FOUR, desktop.gridType)
    }
}
