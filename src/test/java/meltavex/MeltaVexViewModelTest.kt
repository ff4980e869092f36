/*
 * Drives MeltaVexViewModel's suggestion search against a local ApiServer through the real
 * Retrofit, repository and network stack. Each test registers an answer with put, types text with
 * SearchQueryUpdater, and advances Robolectric's paused main looper past the request delay with
 * idleFor. It then polls titles() until the response, posted back to the main looper, shows up in
 * the state. The server is closed after every test.
 */
package meltavex

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import apiserver.ApiServer
import app.gossip.GossipApi
import app.gossip.GossipRepository
import app.activityresult.ComponentActivityRegister
import app.lifecycle.LifecycleRegister
import app.network.NetworkDataSource
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import java.time.Duration
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker
import permission.PermissionType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.web.ReferralManager

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeltaVexViewModelTest {
    private val server = ApiServer()
    /**
     * Built once per test instance. The JSON converter skips unknown keys and decodes absent
     * nullable fields as null, so a suggestion without fd still parses.
     */
    private val viewModel = run {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(GossipApi::class.java)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The repository reaches the API only through NetworkDataSource, which is given the
        // connectivity service of the Robolectric application.
        val repository = GossipRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), api)
        // Neither is called while searching; the view model only holds them.
        val referralManager = object : ReferralManager {
            override var pendingParams: InstallReferrerInfo? = null
            override fun openYahooUri(uri: Uri) = Unit
            override fun searchYahoo(searchText: String, domain: String?) = Unit
        }
        val permissions = object : PermissionChecker {
            override fun isPermissionGranted(type: PermissionType) = false
            override fun shouldShowRationale(type: PermissionType) = false
        }
        MeltaVexViewModel(repository, referralManager, permissions, LifecycleRegister(ComponentActivityRegister()), SavedStateHandle())
    }
    private val mainLooper = shadowOf(Looper.getMainLooper())

    @After
    fun stop() = server.close()

    /**
     * Reads the current item titles from the view model's state flow; every assertion below
     * compares against this list.
     */
    private fun titles() = viewModel.state.state.value.items.map { it.title }

    private fun type(text: String) = SearchQueryUpdater(viewModel, text)()

    /** Runs the main looper until the state shows [expected] or a second has passed. */
    private fun awaitTitles(expected: List<String>) {
        val end = System.currentTimeMillis() + 1000
        // Loops because the response comes from another thread. Idling runs whatever that thread
        // has posted, and the short sleep gives it time between checks.
        while (titles() != expected && System.currentTimeMillis() < end) {
            mainLooper.idle()
            Thread.sleep(5)
        }
        // Asserting once more after the loop makes a timeout fail with the last titles seen.
        assertEquals(expected, titles())
    }

    @Test
    fun typedQueryComesFirstThenTheSuggestions() {
        server.put("/sugg/gossip", """{"q":"ne","r":[{"k":"news"},{"k":"nets","fd":{"title":"Nets","imageUrl":"https://i/1"}}]}""")

        type("ne")
        // Shown at once, before the delayed request.
        assertEquals(listOf("ne"), titles())
        // 200 ms is the delay before the request is sent, so only after this does the server see
        // it.
        mainLooper.idleFor(Duration.ofMillis(200))

        awaitTitles(listOf("ne", "news", "Nets"))
        // The third item is the suggestion with fd: its title replaces the keyword and its
        // imageUrl fills thumbnailUrl.
        assertEquals("https://i/1", viewModel.state.state.value.items[2].thumbnailUrl)
    }

    @Test
    fun aQueryWithin200msCancelsThePreviousRequest() {
        server.put("/sugg/gossip", """{"q":"x","r":[{"k":"abc"}]}""")

        type("a")
        // 150 ms is under the 200 ms delay, so the request for "a" has not gone out when "ab"
        // replaces it.
        mainLooper.idleFor(Duration.ofMillis(150))
        type("ab")
        mainLooper.idleFor(Duration.ofMillis(200))

        awaitTitles(listOf("ab", "abc"))
        // Exactly one request reached the server, carrying ab; the second takeRequest waits 100 ms
        // and gets nothing.
        assertEquals("query=ab", server.takeRequest()!!.query)
        assertNull(server.takeRequest(100))
    }

    @Test
    fun blankQueryShowsNothingAndAFailedRequestKeepsTheQuery() {
        type("  ")
        // Whitespace-only text counts as blank, so not even the query itself is listed.
        assertEquals(emptyList<String>(), titles())

        // No body served at this path: the request fails and only the query stays.
        type("zz")
        mainLooper.idleFor(Duration.ofMillis(200))
        // The request is taken off the server before idling, so that the failure it produces has
        // arrived when the looper runs.
        server.takeRequest()
        mainLooper.idle()
        assertEquals(listOf("zz"), titles())
    }
}
