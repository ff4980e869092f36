/*
 * Runs TrendingStoriesFetch against ApiServer through the real stack: Retrofit with a kotlinx JSON
 * converter, NewsApi, NetworkDataSource and NewsRepository. The first test serves a canned search
 * response and checks both the query the fetch sent and the decoded stories; the second serves a
 * 500 and expects null. JUnit builds a fresh instance for each test, so each gets its own server
 * and repository, and the server is closed after each test.
 */
package app.news

import android.content.Context
import android.net.ConnectivityManager
import apiserver.ApiServer
import app.network.NetworkDataSource
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrendingStoriesFetchTest {
    private val server = ApiServer()

    // Built as the app's DI builds the news Retrofit, with the stand-in server in place of the
    // placeholder host.
    private val repository = run {
        // ignoreUnknownKeys lets keys such as extra in the first story pass without failing the
        // decode. explicitNulls = false lets absent fields like thumbnails decode as null.
        val json = Json { allowStructuredMapKeys = true; ignoreUnknownKeys = true; prettyPrint = false; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NewsRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), retrofit.create(NewsApi::class.java))
    }

    @After
    fun stop() = server.close()

    @Test
    fun fetchesTrendingStoriesAndDecodesThem() = runBlocking {
        // Two stories: the first has has_flame and a resized thumbnail, the second has neither,
        // covering both the filled and the absent optional fields.
        server.put(
            "/data/v3/search",
            """{"response":{"search":{"results":{"trending.story":{"data":[
              {"news":[{"display_title":"Hot","provider":"Wire","pub_time":20,"url":"https://n/1",
                        "thumbnails":{"resized":{"url":"https://img/1"}},"extra":true}],"has_flame":1},
              {"news":[{"display_title":"Calm","provider":"Post","pub_time":10,"url":"https://n/2"}]}
            ]}}},"status":{"code":200,"message":"OK"}}}""",
        )

        // The count of 3 given to the fetch shows up in the query as trending.story-newsCount=3.
        val results = TrendingStoriesFetch(3, repository).invokeSuspend()!!.response.search.results

        val request = server.takeRequest()!!
        assertTrue(request.query.contains("trending.story-newsCount=3"))
        assertTrue(request.query.contains("features=trending.story"))
        // Stories keep the server's order, Hot first and Calm second.
        val (hot, calm) = results.trendingStory.data
        // has_flame, display_title and pub_time map to hasFlame, title and publishEpoch.
        assertEquals(1, hot.hasFlame)
        assertEquals("Hot", hot.news.single().title)
        assertEquals(20L, hot.news.single().publishEpoch)
        assertEquals("https://img/1", hot.news.single().thumbnails!!.resized!!.url)
        // has_flame and thumbnails are optional.
        assertEquals(0, calm.hasFlame)
        assertNull(calm.news.single().thumbnails)
    }

    @Test
    fun serverErrorGivesNoResults() = runBlocking {
        // A 500 makes invokeSuspend return null rather than throw.
        server.put("/data/v3/search", "{}", code = 500)
        assertNull(TrendingStoriesFetch(1, repository).invokeSuspend())
    }
}
