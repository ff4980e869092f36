/*
 * Starts the real MainActivity with the API base URL system property aimed at a local ApiServer.
 * It then checks that the search, news, weather and wallpaper screens show what the server is
 * given for their paths. Before each test the user is marked onboarded and the app's install
 * source is set with no installer; after each test the property is removed and the server closed.
 * Helpers send a route through the graph's ScreenEventBus, find the top route's view model in its
 * back-stack entry, and idle the main looper until a state reaches the wanted value.
 */
package app.inject

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SearchScreen
import app.navigation.routes.Screen
import app.navigation.routes.Wallpaper
import app.news3.NewsViewModel
import app.wallpaper3.WallpaperViewModel
import app.weather.viewmodel.WeatherViewModel
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import kotlinx.coroutines.runBlocking
import navigation.NavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchViewModel
import testing.remembered
import testing.FreshConfigSdk

// The screens the start reaches load from the API server stand-in, to which the API host setting points the
// app's Retrofit bindings.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiHostStartTest : FreshConfigSdk() {
    private val server = ApiServer()
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Set before the activity is built, so bindings created during startup already see the
        // server's URL.
        System.setProperty(ProviderSwitch.API_BASE_URL, server.baseUrl)
        runBlocking { app.prefsRepository.setOnboarded(true) }
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work posted during setup before any test sends a route or reads state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        System.clearProperty(ProviderSwitch.API_BASE_URL)
        server.close()
    }

    private fun send(screen: Screen) {
        ((app.component() as AppComponent).eventBus.get() as ScreenEventBus).sendEvent(screen)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The top route's view model of [type], the one its composition asked the DI graph for. */
    private fun <T : ViewModel> routeViewModel(type: Class<T>): T {
        // The last back-queue entry is the route on top. single() fails the test unless exactly
        // one NavController was remembered and exactly one view model of the type is in that
        // entry's store.
        val store = activity.remembered(NavController::class.java).single().backQueue.last().viewModelStore
        return store.keys().map { store[it] }.filterIsInstance(type).single()
    }

    /**
     * Up to 2000 turns of idle, read and a 10 ms sleep, about 20 s. The last read is returned even
     * if done never held, so the assertion that follows reports the actual value.
     */
    private fun <T> idleUntil(read: () -> T, done: (T) -> Boolean): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(read())) return read()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun theSearchScreenLoadsTrending() {
        // The server answers the search path with this body, whose one result carries the keyword
        // the trending list must show.
        server.put("/data/v3/search", """{"response":{"search":{"results":{"data":[{"keyword":"eclipse","url":"https://s/?p=eclipse"}]}},"status":{"code":200,"message":"OK"}}}""")
        send(SearchScreen.INSTANCE)
        val search = routeViewModel(SearchViewModel::class.java)
        val trending = idleUntil({ search.state.state.value.trendingItems }) { it.isNotEmpty() }
        assertEquals(listOf("eclipse"), trending.map { it.keyword })
    }

    @Test
    fun theDiscoverPageLoadsTheNewsCard() {
        server.put("/data/v3/search", """{"response":{"search":{"results":{"trending.story":{"data":[
            {"news":[{"display_title":"Launch","provider":"Wire","pub_time":10,"url":"https://n/1"}]}]}}},"status":{"code":200,"message":"OK"}}}""")
        // The pager with two pages is picked among the remembered ones; scrolling it to page 0
        // brings the page with the news card into composition.
        val pager = activity.remembered(androidx.compose.foundation.pager.PagerState::class.java).single { it.pageCount == 2 }
        runBlocking { pager.scrollToPage(0) }
        shadowOf(Looper.getMainLooper()).idle()
        val news = routeViewModel(NewsViewModel::class.java)
        val loaded = idleUntil({ news.uiState.state.value }) { it is app.news3.Loaded }
        // The safe cast turns a state that never loaded into a null list, so a failure shows as a
        // mismatch and not as a cast error.
        assertEquals(listOf("Launch"), (loaded as? app.news3.Loaded)?.news?.map { it.title })
    }

    @Test
    fun weatherLoadsThroughItsViewModelFromTheGraph() {
        server.put("/weather", """{"location":"Springfield","temperature":72,"condition":"Sunny","description":"https://icons/sun"}""")
        val home = activity.remembered(NavController::class.java).single().backQueue.last()
        // ViewModelProvider over the home back-stack entry returns that entry's WeatherViewModel,
        // creating it through the entry's default factory if it does not exist yet.
        val weather = ViewModelProvider(home)[WeatherViewModel::class.java]
        val loaded = idleUntil({ weather.events.state.value }) { it is app.weather.viewmodel.Loaded }
        assertEquals("Springfield", (loaded as? app.weather.viewmodel.Loaded)?.weather?.locationName)
    }

    @Test
    fun theWallpaperScreenLoadsItsCategories() {
        server.put("/wallpapers.json", """{"items":[{"name":"Sky","wallpapers":[{"thumbnailUrl":"t1","imageUrl":"i1"}]}]}""")
        send(Wallpaper(null))
        val wallpaper = routeViewModel(WallpaperViewModel::class.java)
        // Waits until at least one category has arrived, then checks that the single category is
        // named after the server's item.
        val categories = idleUntil({ wallpaper.state.state.value.wallpapers }) { it.isNotEmpty() }
        assertEquals(listOf("Sky"), categories.map { it.name })
    }
}
