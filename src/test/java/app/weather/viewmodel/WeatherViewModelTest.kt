/*
 * Drives WeatherViewModel under Robolectric with a real repository, network source and search
 * launcher. The weather calls go to a local ApiServer, or to a fake WeatherApi when a test passes
 * one. The view model's work posts back through the main looper, so state is read from
 * events.state after the main looper is idled in a polling loop. The tracker records screen views
 * into screens, and the preferences file is deleted each time a view model is built, so no earlier
 * run's selections carry over.
 */
package app.weather.viewmodel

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
import app.intent.IntentLauncher
import app.network.NetworkDataSource
import app.weather.data.ForecastResponse
import app.weather.event.CardClick
import app.weather.event.RefreshClick
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import java.io.File
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import search.web.YahooSearchLauncher
import weather.WeatherApi
import weather.WeatherRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherViewModelTest {
    private val server = ApiServer()
    private val context = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<String>()

    /**
     * Builds a fresh view model; a non-null fake replaces the Retrofit API, so a test can pick
     * each answer and when it arrives.
     */
    private fun viewModel(fake: WeatherApi? = null): WeatherViewModel {
        // Built as the app's DI builds the weather Retrofit, with the stand-in server in place of the
        // placeholder host.
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WeatherApi::class.java)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val file = File(context.filesDir, "weather_test.preferences_pb").apply { delete() }
        // The DataStore runs in a scope of its own on the IO dispatcher, apart from
        // viewModelScope, and reads the file deleted just above.
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }, context.packageName)
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            // Only screen views are kept, since they are the only tracker calls any test asserts.
            override fun trackScreenView(screenName: String, params: Map<String, String>) { screens += screenName }
            override fun trackEvent(name: String, params: Map<String, String>) {}
        }
        return WeatherViewModel(
            YahooSearchLauncher(IntentLauncher(ComponentActivityRegister(), context), prefs, DispatcherFactory()),
            WeatherRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), fake ?: api),
            tracker,
            SavedStateHandle(),
        )
    }

    @After
    fun stop() = server.close()

    /** Runs the main looper until [done] holds for the state, for at most [timeoutMs]; returns the state. */
    private fun WeatherViewModel.awaitUntil(timeoutMs: Long, done: (ForecastState) -> Boolean): ForecastState {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before any idling, so a state that already holds returns at
        // once. On timeout the last state is returned rather than thrown, so the caller's
        // assertion reports the mismatch.
        while (!done(events.state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other dispatchers time to post its result before the
            // next idle.
            Thread.sleep(5)
        }
        return events.state.value
    }

    /**
     * Returns the first state seen that differs from the given one, within two seconds. Conflated
     * states in between may never be seen.
     */
    private fun WeatherViewModel.awaitChangeFrom(from: ForecastState) = awaitUntil(2000) { it != from }

    private fun WeatherViewModel.awaitState(target: ForecastState) = awaitUntil(20_000) { it == target }

    @Test
    fun fetchesOnCreationAndShowsTheCard() {
        // UTC makes the hour labels follow the raw timestamps: 3_600_000 ms after the epoch reads
        // as 1 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Seven hourly entries: entry i sits i hours after the epoch with temperature 60 + i, so i
        // = 3 gives 10_800_000 ms and 63.
        val hours = (0..6).joinToString(",") { """{"timestamp":${it * 3_600_000L},"temperature":${60 + it},"condition":"c$it"}""" }
        server.put("/weather", """{"location":"Springfield","temperature":72,"condition":"Sunny","description":"https://icons/sun","hourly":[$hours]}""")

        val card = (viewModel().awaitChangeFrom(Initial) as Loaded).weather

        assertEquals("Springfield", card.locationName)
        assertEquals(72, card.temperatureF)
        assertEquals("Sunny", card.conditionDescription)
        // Of the first six hours, the last five.
        assertEquals(listOf("1 AM", "2 AM", "3 AM", "4 AM", "5 AM"), card.forecast.map { it.label })
        // Hours 1 to 5 of 60 + i give 61 to 65.
        assertEquals(listOf(61, 62, 63, 64, 65), card.forecast.map { it.temperatureF })
    }

    @Test
    fun refreshShowsUnavailableOrFailed() {
        // An empty body with status 500, so every fetch in this test gets an error answer.
        server.put("/weather", "", code = 500)
        val viewModel = viewModel()
        // An error answer: no forecast to show.
        assertEquals(Unavailable, viewModel.awaitChangeFrom(Initial))
        // This consumes the creation's request, so the next takeRequest waits for the refresh's
        // own request.
        server.takeRequest()

        // A refresh asks again (the loading state in between is conflated by the state flow, so
        // only the outcome is checked).
        viewModel.handleEvent(RefreshClick)
        assertNotNull(server.takeRequest(5000))
        // Each refresh is a collection of its own, and a late answer would land after the next one's: this one's
        // is let land first.
        val running = viewModel.viewModelScope.coroutineContext[Job]!!.children
        // The predicate reads the children again on every pass of the loop, and it holds once no
        // child job of viewModelScope is still active.
        viewModel.awaitUntil(20_000) { running.none { it.isActive } }
        assertEquals(Unavailable, viewModel.awaitState(Unavailable))
        // No server at all: the request fails.
        server.close()
        viewModel.handleEvent(RefreshClick)
        assertEquals(Failed, viewModel.awaitState(Failed))
    }

    @Test
    fun aLateAnswerOfAnEarlierRefreshDoesNotReplaceTheLatest() {
        // The first refresh's answer (the second call) is held back until the next refresh has answered.
        val held = CompletableDeferred<Response<ForecastResponse>>()
        // Counts fetches in the order they start: 1 is the creation, 2 the first refresh, 3 the
        // second refresh.
        val calls = AtomicInteger()
        val viewModel = viewModel(object : WeatherApi {
            override suspend fun fetchForecast(): Response<ForecastResponse> = when (calls.incrementAndGet()) {
                1 -> Response.success(ForecastResponse("Springfield", 72, "Sunny", ""))
                2 -> held.await()
                else -> Response.success(ForecastResponse("Capital City", 72, "Sunny", ""))
            }
        })
        viewModel.awaitUntil(20_000) { it is Loaded }
        viewModel.handleEvent(RefreshClick)
        // Waiting for the second call means the first refresh is parked in held.await before the
        // next refresh is sent.
        viewModel.awaitUntil(20_000) { calls.get() == 2 }
        viewModel.handleEvent(RefreshClick)
        // The third call's answer is on screen, while the first refresh's answer is still pending.
        viewModel.awaitUntil(20_000) { (it as? Loaded)?.weather?.locationName == "Capital City" }

        held.complete(Response.success(ForecastResponse("Shelbyville", 50, "Rain", "")))
        val running = viewModel.viewModelScope.coroutineContext[Job]!!.children
        // Waiting until no child is active gives the late answer every chance to be applied before
        // the check below.
        viewModel.awaitUntil(20_000) { running.none { it.isActive } }
        assertEquals("Capital City", (viewModel.events.state.value as Loaded).weather.locationName)
    }

    @Test
    fun cardClickOpensTheWeatherAppOrFallsBackToTheWeb() {
        // The fetch fails, so no forecast is loaded, and the click is tested on its own.
        server.put("/weather", "", code = 500)
        val viewModel = viewModel()
        val browser = ComponentName("org.browser", "org.browser.Main")
        // Registers a browser that handles https VIEW intents. No weather app is registered, so
        // the click takes the web path.
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
        )

        viewModel.handleEvent(CardClick)

        // The shadow records the intents the application started, and this takes the next one.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("weather", opened.data!!.getQueryParameter("p"))
        // The click records a single screen view named WeatherCard, and nothing before it recorded
        // one.
        assertEquals(listOf("WeatherCard"), screens)
    }
}
