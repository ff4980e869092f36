/*
 * Checks that the wallpaper API decodes a served page into categories and their wallpapers,
 * keeping the order of both. The API is built over Retrofit with a lenient kotlinx JSON converter
 * and pointed at a local ApiServer. Each test puts a canned body at a path, calls the suspend
 * endpoint under runBlocking and compares mapped fields, and the server is closed after every
 * test.
 */
package app.wallpapers.network

import apiserver.ApiServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class WallpaperApiTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and the
     * api below is bound to that server's base URL.
     */
    private val server = ApiServer()

    // Built as the app's DI builds the wallpaper Retrofit, with the stand-in server in place of the
    // placeholder host.
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(WallpaperApi::class.java)

    @After
    fun stop() = server.close()

    @Test
    fun listsCategoriesAndTheirWallpapersInOrder() = runBlocking {
        server.put(
            "/wallpapers.json",
            """{"items":[{"name":"Sky","wallpapers":[{"thumbnailUrl":"t1","imageUrl":"i1"},{"thumbnailUrl":"t2","imageUrl":"i2"}]},
                         {"name":"Sea","wallpapers":[]}]}""",
        )

        // A non-2xx answer has a null body in Retrofit, so the double bang throws and fails the
        // test before any assertion runs.
        val page = api.fetchWallpapers().body()!!

        assertEquals(listOf("Sky", "Sea"), page.items.map { it.name })
        assertEquals(listOf("i1", "i2"), page.items[0].wallpapers.map { it.imageUrl })
    }
}
