package testing

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import app.desktop.DesktopRepository
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.flow2.DesktopViewModel
import app.flow2.HomeViewState
import app.flow2.LoadedState
import app.inject.AppComponent
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.NavControllerViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * An onboarded install with the packaged 4x4 desktop loaded, as a user's device has it: three apps (mail and notes
 * on the home page, news in the dock) and two widget providers, a clock (2x2 on the home page) and a weather widget
 * whose provider has a configure activity. More pages follow the home page, one for each count in [morePages],
 * holding that many copies of the mail app.
 */
class LoadedDesktop(morePages: List<Int> = emptyList()) {
    val app get() = RuntimeEnvironment.getApplication() as Application
    val component get() = app.component() as AppComponent
    val repository get() = component.desktopRepositoryProvider.get() as DesktopRepository
    val clock = ComponentName("com.example.clock", "com.example.clock.Clock")
    val weather = ComponentName("com.example.weather", "com.example.weather.Weather")
    val desktopId: Long

    init {
        val pm = app.packageManager
        shadowOf(pm).setInstallSourceInfo(app.packageName, null, null)
        listOf("com.example.mail", "com.example.notes", "com.example.news", clock.packageName, weather.packageName)
            .forEach { pm.installLauncherApp(it) }
        provider(clock, null)
        provider(weather, ComponentName(weather.packageName, "com.example.weather.Configure"))
        runBlocking { app.prefsRepository.setOnboarded(true) }
        desktopId = onIo {
            val db = repository.database
            val now = OffsetDateTime.now()
            // The packaged database's active desktop (4x4) and its dock.
            val desktop = db.crossProcessLock().loadDesktops().single { it.isActive }.uid
            val dock = db.sessionHolder().getDesktopDocks(desktop).single().uid
            val pageIds = db.desktopDao().add((0..morePages.size).map { DesktopPageEntity(0, desktop, it == 0, it, now, now) })
            fun item(type: String, pkg: String, span: Int, widgetClass: String?) = db.httpRequestBuilder()
                .insertItemsWithIds(listOf(DesktopItemEntity(0, span, span, type, pkg, null, widgetClass, now, now))).first()
            val home = listOf(item("APP", "com.example.mail", 1, null) to (0 to 0), item("APP", "com.example.notes", 1, null) to (1 to 0),
                item("WIDGET", clock.packageName, 2, clock.className) to (0 to 1))
            val more = morePages.withIndex().flatMap { (i, count) ->
                (0 until count).map { column -> DesktopPageItemEntity(pageIds[i + 1], item("APP", "com.example.mail", 1, null), column, 0, now, now) }
            }
            db.desktopStore2().insertAll(home.map { (id, pos) -> DesktopPageItemEntity(pageIds[0], id, pos.first, pos.second, now, now) } + more)
            db.desktopStore().saveAll(listOf(DesktopDockItemEntity(dock, item("APP", "com.example.news", 1, null), 0, 0, now, now)))
            desktop
        }
    }

    private fun provider(provider: ComponentName, configure: ComponentName?) {
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(AppWidgetProviderInfo().apply {
            this.provider = provider
            this.configure = configure
            providerInfo = ActivityInfo().apply {
                packageName = provider.packageName
                name = provider.className
                nonLocalizedLabel = provider.shortClassName
                applicationInfo = ApplicationInfo().apply { packageName = provider.packageName }
            }
            widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
            resizeMode = AppWidgetProviderInfo.RESIZE_BOTH
        })
    }

    fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Starts MainActivity and waits for the home screen's desktop to load. */
    fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitState(controller.get()) { it.desktopViewState is LoadedState }
        return controller
    }

    /** The home route's view model, from its back-stack entry's store. */
    fun home(activity: MainActivity): DesktopViewModel = viewModel(activity)

    /** The one view model of class [T] in the back-stack entries' stores. */
    inline fun <reified T> viewModel(activity: MainActivity): T = NavControllerViewModel.getInstance(activity.viewModelStore)
        .viewModelStores.values.flatMap { store -> store.keys().map { store[it] } }.filterIsInstance<T>().single()

    fun awaitState(activity: MainActivity, done: (HomeViewState) -> Boolean): HomeViewState =
        await { home(activity).stateHolder.state.value.takeIf(done) } ?: error("not reached: ${home(activity).stateHolder.state.value}")

    /** Runs the main looper, while work on other threads goes on, until [get] answers (null after 20 s). */
    fun <T> await(get: () -> T?): T? {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Lets the work the last step started finish: a later effect or a second collector would show by then. */
    fun settle() {
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
