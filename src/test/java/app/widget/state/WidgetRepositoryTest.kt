/*
 * Seeds Robolectric's package manager and AppWidgetManager shadows with installed apps and widget
 * providers, then checks what WidgetRepository.loadWidgets returns. The install helper gives a
 * package a label, and the provider helper registers a provider with a category, feature flags and
 * a minimum size. The first test covers filtering, grouping by app and reuse of a loaded state.
 * The second covers a load that loses most apps.
 */
package app.widget.state

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import dispatchers.DispatcherFactory
import kotlinx.coroutines.test.runTest
import mapping.WidgetProviderInfoMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    private val repository = WidgetRepository(
        appWidgetManager,
        WidgetProviderInfoMapper(context, context.packageManager),
        DispatcherFactory(),
    )

    /**
     * The application label set here is the app label that the grouped results are compared
     * against.
     */
    private fun install(packageName: String, label: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    /**
     * The features default of 0 sets no feature flags. Name is both the class suffix and the label
     * the results are compared against.
     */
    private fun provider(packageName: String, name: String, category: Int, features: Int = 0) {
        shadowOf(appWidgetManager).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName(packageName, "$packageName.$name")
            providerInfo = ActivityInfo().apply {
                this.packageName = packageName
                this.name = "$packageName.$name"
                nonLocalizedLabel = name
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
            widgetCategory = category
            widgetFeatures = features
            // The repository reports these sizes unchanged, as the pair (250, 110).
            minWidth = 250
            minHeight = 110
        })
    }

    @Test
    fun listsHomeScreenWidgetsGroupedByApp() = runTest {
        install("com.example.clock", "Clock")
        install("com.example.mail", "Mail")
        val home = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
        provider("com.example.clock", "Analog", home)
        // The bitmask still holds the home-screen bit, so a widget that is also a keyguard widget
        // is kept.
        provider("com.example.mail", "Inbox", home or AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD)
        provider("com.example.clock", "Digital", home)
        // This provider is keyguard only, so it is left out.
        provider("com.example.clock", "Lock", AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD)
        // The hide-from-picker flag leaves this provider out although its category is home screen.
        provider("com.example.mail", "Hidden", home, AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER)
        // No package is installed for this provider, so it has no app to group under and is left
        // out.
        provider("com.example.gone", "Orphan", home)

        val loaded = repository.loadWidgets(forceRefresh = false)

        assertTrue(loaded is LoadedState)
        // Digital is registered after Inbox but still joins Clock's group, after Analog, so
        // grouping keeps each app's widgets in registration order.
        assertEquals(
            listOf("Clock" to listOf("Analog", "Digital"), "Mail" to listOf("Inbox")),
            loaded.data.map { (app, widgets) -> app.label to widgets.map { it.name } },
        )
        assertEquals(Pair(250, 110), loaded.data.values.first().first().minSizePx)
        // Within a minute the loaded state is reused unless a refresh is forced.
        assertSame(loaded, repository.loadWidgets(forceRefresh = false))
    }

    @Test
    fun aSuddenLossOfMostWidgetsKeepsThePreviousData() = runTest {
        // The check counts apps: three before, one after.
        repeat(3) {
            install("com.example.app$it", "App $it")
            provider("com.example.app$it", "W", AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
        }
        // Forcing a refresh skips the reuse of the loaded state, so both loads read the providers
        // anew.
        val before = repository.loadWidgets(forceRefresh = true)
        // Each call removes whichever provider is first now, so two calls leave one app of the
        // three.
        shadowOf(appWidgetManager).removeInstalledProvider(appWidgetManager.installedProviders.first())
        shadowOf(appWidgetManager).removeInstalledProvider(appWidgetManager.installedProviders.first())

        val after = repository.loadWidgets(forceRefresh = true)

        assertTrue(after is ErrorState)
        // The error state carries the data of the load before it.
        assertEquals(before.data, after.data)
    }
}
