/*
 * Checks that TrendingRepository turns a search response from the ApiServer into exactly one
 * emission of Trending items, and a failed response into one empty list. Each test registers a
 * body for the search path with server.put before calling getTrending. It then collects the whole
 * flow with toList, so the assertions also fix the number of emissions.
 */
package app.trending

import android.content.Context
import android.net.ConnectivityManager
import apiserver.ApiServer
import app.network.NetworkDataSource
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.Trending

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrendingRepositoryTest {
    private val server = ApiServer()
    /**
     * The JSON converter ignores keys the models lack, so the status object and other extra fields
     * in the body do not fail decoding.
     */
    private val repository = run {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TrendingSearchApi::class.java)
        // DeviceMonitor reads the Robolectric application's ConnectivityManager, so
        // NetworkDataSource sees the emulated device's connection state.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        TrendingRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), api)
    }

    /**
     * Runs after every test so each server is closed even when an assertion fails.
     */
    @After
    fun stop() = server.close()

    @Test
    fun emitsTheTrendingSearchesOnce() = runBlocking {
        server.put(
            "/data/v3/search",
            """{"response":{"search":{"results":{"data":[{"keyword":"eclipse","url":"https://s/?p=eclipse"},
                {"keyword":"finals","url":"https://s/?p=finals"}]}},"status":{"code":200,"message":"OK"}}}""",
        )

        val emissions = repository.getTrending().toList()

        // toList returns only once the flow completes, so a one-element outer list proves a single
        // emission, with items in response order.
        assertEquals(listOf(listOf(Trending("eclipse", "https://s/?p=eclipse"), Trending("finals", "https://s/?p=finals"))), emissions)
        // The recorded request's query must ask for the trending.search feature.
        assertTrue(server.takeRequest()!!.query.contains("features=trending.search"))
    }

    @Test
    fun failedResponseGivesNoTrending() = runBlocking {
        server.put("/data/v3/search", "", code = 503)
        // A 503 with an empty body still completes the flow with one empty list instead of
        // throwing.
        assertEquals(listOf(emptyList<Trending>()), repository.getTrending().toList())
    }
}
