/*
 * Runs the launcher's search route end to end under Robolectric. start() installs three launchable
 * packages, registers a contacts provider with two rows, points the API base URL at a local
 * ApiServer and stores the onboarded flag, all before MainActivity is built. Each test sends
 * SearchScreen, then takes the section view models from the newest back-stack entry's
 * ViewModelStore and writes the shared search text. It then polls with idleUntil until each
 * section's state flow holds the expected value. After BackScreen and a second SearchScreen, the
 * tests read view models from whichever entry is then last. What carries over from the first visit
 * (the granted permission, the recorded launch) must therefore come from app state.
 */
package app.search

import android.Manifest
import android.content.ComponentName
import android.os.Looper
import android.provider.ContactsContract
import androidx.lifecycle.ViewModelStore
import apiserver.ApiServer
import app.contacts.LoadContactsTest
import app.contacts.search.PermissionStatus
import app.contacts.search.SearchContactsViewModel
import app.inject.AppComponent
import app.inject.ProviderSwitch
import app.navigation.routes.BackScreen
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SearchScreen
import app.search2.AppGridItem
import app.search2.EventRunnable
import app.search2.SearchAppItem
import app.search2.SearchAppsViewModel
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import meltavex.MeltaVexViewModel
import navigation.NavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchViewModel
import searchsettings.SearchSettingsViewModel
import testing.installLauncherApp
import testing.remembered
import testing.FreshConfigSdk

// The search route, sent on the app's bus from an onboarded home; each section's view model is the one its
// composition asked the DI graph for, in the route's back-stack entry.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest : FreshConfigSdk() {
    /**
     * Local HTTP stub: tests register canned JSON per path with put(). start() publishes its
     * baseUrl through the ProviderSwitch system property.
     */
    private val server = ApiServer()
    private val app get() = RuntimeEnvironment.getApplication() as Application
    /**
     * Assigned in start() only after the URL property, packages, contacts and onboarded flag are
     * in place.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val pm = app.packageManager
        // Gives the test's own package an install-source record with every field null, before any
        // app list is read.
        shadowOf(pm).setInstallSourceInfo(app.packageName, null, null)
        // Only notes and piano contain "no", and only piano starts with "pi". The tests' expected
        // app lists rely on exactly this set.
        listOf("notes", "piano", "camera").forEach { pm.installLauncherApp("com.example.$it") }
        val contacts = Robolectric.setupContentProvider(LoadContactsTest.Contacts::class.java, ContactsContract.AUTHORITY)
        // Of the two contacts only Nora contains "no", so Bob shows that non-matches are filtered
        // out.
        contacts.contacts += arrayOf<Any?>(1, "Nora", null)
        contacts.contacts += arrayOf<Any?>(2, "Bob", null)
        // Set before the activity is built. stop() clears it so the stub URL does not leak into
        // other tests in the same JVM.
        System.setProperty(ProviderSwitch.API_BASE_URL, server.baseUrl)
        // Blocks until the flag is written, so the activity built next already reads it.
        runBlocking { app.prefsRepository.setOnboarded(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A predicate that is already true idles the looper once for 10 ms, flushing work posted
        // during setup.
        idleUntil { true }
    }

    @After
    fun stop() {
        System.clearProperty(ProviderSwitch.API_BASE_URL)
        server.close()
    }

    /**
     * Makes at most 2000 passes. Each pass advances the main looper's clock by 10 ms and runs due
     * tasks, then sleeps 10 ms of real time for background work. It returns as soon as done()
     * holds. Otherwise it gives up silently, and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(2000) {
            // The clock moves too: the suggestions wait 200 ms for more typing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Posts the route on the ScreenEventBus taken from the DI component, then idles the main
     * looper so navigation has run before the caller reads the back stack.
     */
    private fun send(screen: app.navigation.routes.Screen) {
        ((app.component() as AppComponent).eventBus.get() as ScreenEventBus).sendEvent(screen)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the search route from home; its back-stack entry's view models. */
    private fun openSearch(): ViewModelStore {
        send(SearchScreen.INSTANCE)
        // Takes the NavController remembered by the activity, which must be exactly one. The last
        // entry in its back queue is the route just pushed.
        return activity.remembered(NavController::class.java).single().backQueue.last().viewModelStore
    }

    /**
     * Returns the store's one view model of type T. single() throws if there is none or more than
     * one, so a missing or doubled section fails fast.
     */
    private inline fun <reified T> ViewModelStore.of(): T = keys().map { get(it) }.filterIsInstance<T>().single()

    /**
     * Writes the text through the SearchEventSink view model, then idles the looper. Debounced
     * work still needs idleUntil to move the clock.
     */
    private fun ViewModelStore.type(text: String) {
        of<SearchEventSink>().searchText.value = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shortens apps to their last package segment (com.example.piano becomes piano) and leaves
     * placeholders such as AppGridItem as they are, so expected lists can mix both.
     */
    private fun SearchAppsViewModel.names() =
        state.state.value.apps.map { if (it is SearchAppItem.App) it.packageName.substringAfterLast('.') else it }

    @Test
    fun twoTypedLettersShowTheMatchesOfEverySectionAndContactsOnceGranted() {
        // Stub suggestion response for the query "no", holding one suggestion.
        server.put("/sugg/gossip", """{"q":"no","r":[{"k":"nobel prize"}]}""")
        var store = openSearch()
        val contacts = store.of<SearchContactsViewModel>()
        // Before READ_CONTACTS is granted the section shows its permission card and no contact.
        idleUntil { contacts.searchState.state.value.isVisible }
        assertEquals(PermissionStatus.NOT_GRANTED, contacts.searchState.state.value.permissionStatus)

        store.type("no")
        val apps = store.of<SearchAppsViewModel>()
        // Waits until the first grid entry is a real app, shortened to a String, rather than a
        // placeholder.
        idleUntil { apps.names().firstOrNull() is String }
        // Prefix matches first, then the names holding the text; the row is padded to its columns.
        assertEquals(listOf("notes", "piano", AppGridItem, AppGridItem), apps.names())
        // No contacts are listed while permission is missing, even though Nora matches.
        assertEquals(emptyList<Any>(), contacts.searchState.state.value.contacts)
        val settings = store.of<SearchSettingsViewModel>().searchSettingsState.state.value
        // Each expected title contains "no" ignoring case, e.g. "unknown" in the middle one.
        assertEquals(listOf("All apps notification", "Manage unknown app sources", "Notification assistant"), settings.matchingItems.map { it.title })
        assertTrue(settings.isVisible)
        // The typed text first, then the server's suggestions.
        val suggestions = store.of<MeltaVexViewModel>().state.state
        // Two items: the echoed query and the single stubbed suggestion. The suggestion appears
        // only after idleUntil's clock steps pass the typing wait.
        idleUntil { suggestions.value.items.size == 2 }
        assertEquals(listOf("no", "nobel prize"), suggestions.value.items.map { it.title })
        assertTrue(suggestions.value.isVisible)

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        send(BackScreen.INSTANCE)
        // Reopened after the grant, so the contacts section is read from the entry now last in the
        // back queue.
        store = openSearch()
        store.type("no")
        val granted = store.of<SearchContactsViewModel>().searchState.state
        idleUntil { granted.value.contacts.isNotEmpty() }
        // Only Nora contains "no".
        assertEquals(listOf("Nora"), granted.value.contacts.map { it.name })
        assertEquals(PermissionStatus.GRANTED, granted.value.permissionStatus)
    }

    @Test
    fun anOpenedResultIsRecommendedOnTheEmptyFieldBesideTrending() {
        // Stub trending response with a single keyword.
        server.put("/data/v3/search", """{"response":{"search":{"results":{"data":[{"keyword":"eclipse","url":"https://s/?p=eclipse"}]}},"status":{"code":200,"message":"OK"}}}""")
        var store = openSearch()
        store.type("pi")
        var apps = store.of<SearchAppsViewModel>()
        idleUntil { apps.names().firstOrNull() == "piano" }
        // Runs the grid's tap handler on the first app (piano) at index 0 with a no-op dismiss
        // callback. The next line checks that piano's Main activity started.
        EventRunnable({}, apps, apps.state.state.value.apps.first(), 0).invoke()
        assertEquals(ComponentName("com.example.piano", "com.example.piano.Main"), shadowOf(app).nextStartedActivity.component)
        // The launch table behind the view model's repository. Polling it on IO waits for the
        // launch record before leaving search.
        val launches = apps.desktopRepository.database.dispatchHolder()
        idleUntil { runBlocking(Dispatchers.IO) { launches.queryTopLaunchedPackages() }.isNotEmpty() }

        send(BackScreen.INSTANCE)
        store = openSearch()
        apps = store.of<SearchAppsViewModel>()
        idleUntil { apps.names().firstOrNull() == "piano" }
        // On the empty field only piano has been launched, so it leads and three placeholders fill
        // the row's four slots.
        assertEquals(listOf("piano", AppGridItem, AppGridItem, AppGridItem), apps.names())
        val trending = store.of<SearchViewModel>().state.state
        idleUntil { trending.value.trendingItems.isNotEmpty() }
        // The stubbed trending keyword shows alongside the recommendations.
        assertEquals(listOf("eclipse"), trending.value.trendingItems.map { it.keyword })
        assertTrue(trending.value.isVisible)
    }
}
