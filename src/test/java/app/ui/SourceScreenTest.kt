/*
 * Composes the sports source screen inside a Robolectric activity and checks that the screen
 * drives the shared NewsViewModel to load that source's news. NewsHostActivity hands out whatever
 * NewsViewModel sits in its companion, so the test assigns it before building the activity, and
 * the screen then gets that same instance through the default factory. The test registers the
 * sports news body on the ApiServer and sets the content. It then pumps the main looper until the
 * UI state is Loaded or two seconds pass, and checks the chosen section and the loaded titles.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import animation.PrefsRepository
import apiserver.ApiServer
import app.activityresult.ComponentActivityRegister
import app.analytics.AnalyticsTracker
import app.compose.AppModule
import app.intent.IntentLauncher
import app.network.NetworkDataSource
import app.news.NewsApi
import app.news.NewsRepository
import app.news3.Loaded
import app.news3.NewsViewModel
import content.ContentSetter
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.web.YahooSearchLauncher
import sports.SportsApi
import sports.SportsRepository

/** An activity whose view models come from [viewModel], as the app's DI hands the news view model to its screens. */
class NewsHostActivity : ComponentActivity() {
    /**
     * Every request, whatever modelClass names, returns the one companion viewModel; the unchecked
     * cast holds only while callers ask for NewsViewModel or a supertype of it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }

    companion object {
        /**
         * Must be assigned before the activity first resolves a view model, or reading this
         * lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var viewModel: NewsViewModel
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SourceScreenTest {
    private val server = ApiServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    @Test
    fun theSourceScreenLoadsItsSourceNews() {
        // The news view model built as NewsViewModelTest builds it, over the stand-in server.
        val json = Json { allowStructuredMapKeys = true; ignoreUnknownKeys = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val source = NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory())
        // The file is deleted before the DataStore opens it, so values left by an earlier run do
        // not reach this test.
        val file = File(context.filesDir, "source_screen_test.preferences_pb").apply { delete() }
        // The SupervisorJob keeps one failed DataStore write from cancelling the store's scope.
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }, context.packageName)
        // Drops every call, since this test checks no tracking.
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            override fun trackScreenView(screenName: String, params: Map<String, String>) {}
            override fun trackEvent(name: String, params: Map<String, String>) {}
        }
        val viewModel = NewsViewModel(
            YahooSearchLauncher(IntentLauncher(ComponentActivityRegister(), context), prefs, DispatcherFactory()),
            NewsRepository(source, retrofit.create(NewsApi::class.java)),
            SportsRepository(source, retrofit.create(SportsApi::class.java)),
            tracker,
            SavedStateHandle(),
        )
        NewsHostActivity.viewModel = viewModel
        // Only display_title is checked below, where it comes back as the item title.
        server.put(
            "/sports/news",
            """{"response":{"search":{"results":{"trending.story":{"data":[
              {"display_title":"Final","provider":"Sport","pub_time":50,"url":"https://s/1"}
            ]}}},"status":{"code":200,"message":"OK"}}}""",
        )
        // setup moves the activity through create, start and resume, so the composition has a live
        // lifecycle and view model store.
        val activity = Robolectric.buildActivity(NewsHostActivity::class.java).setup().get()

        // The news page composes the screen for the source chosen in its selector.
        ContentSetter.setContent(activity) { composer: Q.o, _: Int -> ComposeSupport.SourceScreen(AppModule.SPORTS, {}, composer, 0) }

        // The load finishes off the test thread, so the loop alternates idling the paused main
        // looper, which runs the posted work, with short sleeps. The deadline caps the wait at two
        // seconds. If the state never becomes Loaded, the cast below fails.
        val end = System.currentTimeMillis() + 2000
        while (viewModel.uiState.state.value !is Loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Composing SourceScreen with SPORTS must make SPORTS the view model's current section.
        assertEquals(AppModule.SPORTS, viewModel.currentSection)
        assertEquals(listOf("Final"), (viewModel.uiState.state.value as Loaded).news.map { it.title })
    }
}
