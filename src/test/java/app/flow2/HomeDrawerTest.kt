package app.flow2

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.apps.AppsSheetState
import app.desktop.home.HomeViewModel
import app.desktop.item.AppDrawerItemUiModel
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import content.ContentSetter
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

// The home page's drawer, composed in the launcher's activity, whose DI graph serves the drawer's view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDrawerTest : FreshConfigSdk() {
    private fun idleUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theHomePageComposesTheAppDrawerWhoseOpeningReloadsItsApps() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // The launcher's own package is installed from the manifest without an install source.
        shadowOf(pm).setInstallSourceInfo(RuntimeEnvironment.getApplication().packageName, null, null)
        pm.installLauncherApp("com.example.mail")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = ViewModelProvider(activity)[DesktopViewModel::class.java]
        val drawerState = w.w_2(AppsSheetState.CLOSED, null, null, null, null, null)
        ContentSetter.setContent(activity) { composer: Q.o, _: Int ->
            HomeScreenUi.HomeScreenWithDrawer(
                false, home.stateHolder.state.value, home, D.e_2(1, 0f) { 2 }, false, {}, {}, {}, {}, {}, {}, {},
                drawerState, {}, composer, 0, 0
            )
        }
        // The drawer's view model is the one its composition asked the activity's graph for.
        val store = activity.viewModelStore
        val drawer = store.keys().map { store[it] }.filterIsInstance<HomeViewModel>().single()
        fun names() = drawer.state2.state.value.installedApps.map { (it as AppDrawerItemUiModel).packageName }
        idleUntil { names().isNotEmpty() }
        assertEquals(listOf("com.example.mail"), names())

        // An app installed while the drawer is closed shows once the drawer opens.
        pm.installLauncherApp("com.example.news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.mail"), names())
        drawerState.g.value = AppsSheetState.FULLY_OPEN
        idleUntil { names().size == 2 }
        assertEquals(listOf("com.example.mail", "com.example.news"), names())
    }
}
