/*
 * Tests SearchViewModel's trending section and what a trending tap does, with fakes that record
 * what they receive. Each test builds a fresh view model through viewModel(). It wires the real
 * trending repository to the local ApiServer and passes referral and analytics fakes that append
 * to opened and tracked. JUnit creates a new test instance per test, so both lists start empty
 * each time.
 */
package search

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import apiserver.ApiServer
import app.analytics.AnalyticsTracker
import app.inject.AppComponent
import app.inject.ComponentHolder
import app.inject.ProviderSwitch
import app.lib.ApiRequestFactory
import app.network.NetworkDataSource
import app.search2.EventRunnable
import app.tasks.TaskBootstrap
import app.trending.TrendingRepository
import app.trending.TrendingSearchApi
import appsflyer.AppsFlyerModule
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.web.ReferralManager

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private val server = ApiServer()

    @After
    fun stop() = server.close()

    private val opened = mutableListOf<Uri>()
    /**
     * Each entry is an event name with its parameters, kept in call order.
     */
    private val tracked = mutableListOf<Pair<String, Map<String, String>>>()

    private fun viewModel(): SearchViewModel {
        val context = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TrendingSearchApi::class.java)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val referrals = object : ReferralManager {
            override var pendingParams: InstallReferrerInfo? = null
            override fun openYahooUri(uri: Uri) { opened.add(uri) }
            override fun searchYahoo(searchText: String, domain: String?) {}
        }
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            override fun trackScreenView(screenName: String, params: Map<String, String>) {}
            override fun trackEvent(name: String, params: Map<String, String>) { tracked.add(name to params) }
        }
        return SearchViewModel(
            AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(context)), 1))),
            referrals,
            TrendingRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), api),
            tracker,
            SavedStateHandle(),
        )
    }

    @Test
    fun trendingIsShownOnlyWhileTheQueryIsEmpty() {
        val viewModel = viewModel()
        // Invoking the action applies the query at once, so the state can be read on the next line
        // without idling the looper.
        QueryUpdateAction("eclipse", viewModel)()
        // A non-empty query hides the trending section; clearing it back to empty shows the
        // section again.
        assertEquals(false, viewModel.state.state.value.isVisible)
        QueryUpdateAction("", viewModel)()
        assertEquals(true, viewModel.state.state.value.isVisible)
    }

    // The trending section's tap (app.ui.layout.ComposeLayout.render): the interaction first, then the
    // keyword's search opens and is tracked.
    @Test
    fun tappingATrendingSearchOpensItAndTracksItsKeyword() {
        var interactions = 0
        val item = Trending("eclipse", "https://search.invalid/eclipse")
        // Invoking the runnable runs the interaction callback once before the open and the
        // tracking checked below.
        EventRunnable({ interactions++ }, viewModel(), item, 3).invoke()
        assertEquals(1, interactions)
        // The referral manager opens the item's url, not a search built from its keyword.
        assertEquals(listOf(Uri.parse(item.url)), opened)
        // Exactly one event is tracked, named TrendingSearch, with the keyword under value.
        assertEquals(listOf("TrendingSearch" to mapOf("value" to "eclipse")), tracked)
    }
}
