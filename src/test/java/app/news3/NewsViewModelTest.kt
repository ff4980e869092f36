/*
 * Drives NewsViewModel with real repositories against ApiServer and records every UI state it
 * emits, checking section loads, a failed load, retry, and the actions of a card and its more
 * button. A collector started in init appends each state to seen, and awaitStates idles the main
 * looper until enough states are recorded. Assertions therefore pick states by their position in
 * seen. The tracker keeps only trackEvent calls, and a browser activity registered in the package
 * manager lets link intents resolve for the click checks.
 */
package app.news3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import apiserver.ApiServer
import app.activityresult.ComponentActivityRegister
import app.analytics.AnalyticsTracker
import app.compose.AppModule
import app.intent.IntentLauncher
import app.network.NetworkDataSource
import app.news.NewsApi
import app.news.NewsRepository
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.web.YahooSearchLauncher
import sports.SportsApi
import sports.SportsRepository
import ui.action.OnItemClicked
import ui.action.OnMoreClicked
import ui.action.OnRetryClicked

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsViewModelTest {
    private val server = ApiServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds trackEvent calls as name and params pairs; taps and screen views are not recorded.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val viewModel = run {
        // Built as the app's DI builds the news Retrofit, with the stand-in server in place of the
        // placeholder host.
        val json = Json { allowStructuredMapKeys = true; ignoreUnknownKeys = true; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val source = NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory())
        // Deleted first so the search launcher's prefs start from an empty store.
        val file = File(context.filesDir, "news_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }, context.packageName)
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            override fun trackScreenView(screenName: String, params: Map<String, String>) {}
            override fun trackEvent(name: String, params: Map<String, String>) { events += name to params }
        }
        NewsViewModel(
            YahooSearchLauncher(IntentLauncher(ComponentActivityRegister(), context), prefs, DispatcherFactory()),
            NewsRepository(source, retrofit.create(NewsApi::class.java)),
            SportsRepository(source, retrofit.create(SportsApi::class.java)),
            tracker,
            SavedStateHandle(),
        )
    }
    private val seen = mutableListOf<NewsState>()

    init {
        // Unconfined runs the collector on the calling thread until its first suspension, and the
        // StateFlow hands over its current value at once. So seen already holds the initial state
        // at index 0 before any test step runs.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.state.collect { seen += it } }
    }

    @After
    fun stop() = server.close()

    /** Runs the main looper until [count] states were seen, for at most two seconds. */
    private fun awaitStates(count: Int): List<NewsState> {
        val end = System.currentTimeMillis() + 2000
        // Returns as soon as count states exist. After two seconds it returns what it has, and the
        // caller's index then fails.
        while (seen.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return seen
    }

    /**
     * The cast fails for any state other than Loaded.
     */
    private fun titles(state: NewsState) = (state as Loaded).news.map { it.title }

    @Test
    fun loadsTheSelectedSectionNewestFirst() {
        server.put(
            "/data/v3/search",
            """{"response":{"search":{"results":{"trending.story":{"data":[
              {"news":[{"display_title":"Old","provider":"Wire","pub_time":10,"url":"https://n/1"}]},
              {"news":[{"display_title":"New","provider":"Post","pub_time":30,"url":"https://n/2",
                        "thumbnails":{"original":{"url":"https://img/2"}}}],"has_flame":1}
            ]}}},"status":{"code":200,"message":"OK"}}}""",
        )
        server.put(
            "/sports/news",
            """{"response":{"search":{"results":{"trending.story":{"data":[
              {"display_title":"Final","provider":"Sport","pub_time":50,"url":"https://s/1","thumbnail":"https://img/s"},
              {"display_title":"Draft","provider":"Sport","pub_time":70,"url":"https://s/2"}
            ]}}},"status":{"code":200,"message":"OK"}}}""",
        )

        viewModel.currentSection = AppModule.TRENDING
        // The no-refresh load adds a single state, the loaded list, after the initial one.
        viewModel.loadNews(false)
        // Without a refresh the loading step leaves the state as it is.
        val trending = awaitStates(2)[1]
        // Publish times 30 and 10 put New first, and its thumbnail comes from thumbnails.original.
        assertEquals(listOf("New", "Old"), titles(trending))
        assertEquals("https://img/2", (trending as Loaded).news[0].thumbnailUrl)

        // The sports response lists stories flat, not grouped under news; times 70 and 50 put
        // Draft ahead of Final.
        viewModel.currentSection = AppModule.SPORTS
        viewModel.loadNews(false)
        assertEquals(listOf("Draft", "Final"), titles(awaitStates(3)[2]))
    }

    @Test
    fun aFailedLoadOffersRetryAndTheCardOpensItsLinks() {
        val browser = ComponentName("org.browser", "org.browser.Main")
        // Registers an app that handles https VIEW intents, so the card link and the more link
        // have an activity to resolve to.
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
        )
        // A 500 with an empty body ends the first load in NewsIdle, the state the test then
        // retries from.
        server.put("/sports/news", "", code = 500)
        viewModel.currentSection = AppModule.SPORTS
        viewModel.loadNews(false)
        assertEquals(NewsIdle, awaitStates(2)[1])

        // The working response replaces the 500 before the retry is sent.
        server.put("/sports/news", """{"response":{"search":{"results":{"trending.story":{"data":[
            {"display_title":"Back","provider":"Sport","pub_time":1,"url":"https://s/9"}]}}},"status":{"code":200,"message":"OK"}}}""")
        // Unlike the first load, the retry emits NewsLoading before the loaded list, so seen
        // reaches four states.
        viewModel.onEvent(OnRetryClicked.INSTANCE)
        val states = awaitStates(4)
        assertEquals(NewsLoading, states[2])
        val item = (states[3] as Loaded).news.single()

        // A card click records a TrendingCard event whose value is the item's url and starts a
        // VIEW intent for it; nextStartedActivity takes started intents in order.
        viewModel.onEvent(OnItemClicked(item))
        assertEquals(listOf("TrendingCard" to mapOf("value" to "https://s/9")), events)
        assertEquals("/9", shadowOf(context).nextStartedActivity.data!!.path)
        viewModel.onEvent(OnMoreClicked.INSTANCE)
        // More opens a news site's front page, which is checked only by its host.
        assertEquals("news.yahoo.com", shadowOf(context).nextStartedActivity.data!!.host)
    }
}
