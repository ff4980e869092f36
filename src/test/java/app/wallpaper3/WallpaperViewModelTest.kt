/*
 * Drives WallpaperViewModel under Robolectric. Categories load from the ApiServer, and a chosen
 * wallpaper or picked photo is saved to PrefsRepository with its preview offsets. A photo that
 * cannot be read closes the preview without saving anything. Each test builds its own view model
 * through viewModel, with a new Retrofit client, a register holding a set-up activity, and a
 * tracker that records screen names. The view model's work posts to the paused main looper, so
 * awaitState idles that looper and polls the state, while one test runs the category list builder
 * directly to count its rows.
 */
package app.wallpaper3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import apiserver.ApiServer
import app.activityresult.ComponentActivityRegister
import app.analytics.AnalyticsTracker
import app.events.OnCategoryClicked
import app.events.OnUserPhotoPicked
import app.events.OnYahooWallpaperClicked
import app.events.WallpaperOffset
import app.gallery.ui.LambdaDispatch
import app.intent.IntentLauncher
import app.media.MediaAccessManager
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.network.NetworkDataSource
import app.wallpaper.WallpaperCategoryUiModel
import app.wallpaper.WallpaperUiModel
import app.wallpaper2.EmptyImage
import app.wallpaper2.WallpaperState
import app.wallpapers.network.WallpaperApi
import app.wallpapers.network.WallpaperRepository
import device.DeviceMonitor
import dispatchers.DispatcherFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import permission.PermissionChecker2
import permission.PermissionRequest
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperViewModelTest {
    private val server = ApiServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Screen names in the order tracked; the loading test expects exactly one.
     */
    private val screens = mutableListOf<String>()
    private val prefs = run {
        // JUnit makes a new instance per test, and deleting the file first gives each test an
        // empty store, which the lapsed-grant test relies on when it expects the default image.
        val file = File(context.filesDir, "wallpaper_vm_test.preferences_pb").apply { delete() }
        PrefsRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }, context.packageName)
    }

    @After
    fun stop() = server.close()

    /**
     * A function, not a field, so the first test can register its server body before the view
     * model exists.
     */
    private fun viewModel(): WallpaperViewModel {
        // Built as the app's DI builds the wallpaper Retrofit, with the stand-in server in place of the placeholder host.
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WallpaperApi::class.java)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val register = ComponentActivityRegister()
        // PermissionChecker2 and IntentLauncher both take this register, which reaches the set-up
        // activity through the weak reference.
        register.activityRef = WeakReference(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            override fun trackScreenView(screenName: String, params: Map<String, String>) { screens += screenName }
            override fun trackEvent(name: String, params: Map<String, String>) {}
        }
        return WallpaperViewModel(
            DispatcherFactory(),
            MediaAccessManager(PermissionChecker2(register, context), PermissionRequest(), context.contentResolver, prefs),
            IntentLauncher(register, context),
            ScreenEventBus(DefaultScreen.INSTANCE),
            prefs,
            WallpaperRepository(NetworkDataSource(DeviceMonitor(connectivity), DispatcherFactory()), api),
            context,
            context.filesDir,
            tracker,
            SavedStateHandle(),
        )
    }

    /**
     * Polls up to 200 times, idling the main looper before each check and sleeping 10 ms between
     * checks, about two seconds in all. On timeout it returns the last state instead of throwing,
     * so the caller's assertion reports the mismatch.
     */
    private fun WallpaperViewModel.awaitState(done: (WallpaperViewState) -> Boolean): WallpaperViewState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.state.value)) return state.state.value
            Thread.sleep(10)
        }
        return state.state.value
    }

    @Test
    fun listsCategoriesFromTheApiAndSavesThePickedWallpaperWithItsPreviewOffsets() = runBlocking {
        server.put(
            "/wallpapers.json",
            """{"items":[{"name":"Nature","wallpapers":[{"thumbnailUrl":"http://img/t1","imageUrl":"http://img/1"},
               {"thumbnailUrl":"http://img/t2","imageUrl":"http://img/2"}]},{"name":"City","wallpapers":[]}]}""",
        )
        val vm = viewModel()
        val nature = WallpaperCategoryUiModel(
            "Nature", arrayListOf(WallpaperUiModel("http://img/t1", "http://img/1"), WallpaperUiModel("http://img/t2", "http://img/2")),
        )
        // An empty wallpapers list means the response has not reached the state yet.
        val loaded = vm.awaitState { it.wallpapers.isNotEmpty() }
        // A category with no wallpapers is kept, and categories stay in response order.
        assertEquals(listOf(nature, WallpaperCategoryUiModel("City", arrayListOf())), loaded.wallpapers)
        assertEquals(false, loaded.isLoading)
        assertEquals(listOf("Wallpaper"), screens)

        vm.onUiEvent(OnCategoryClicked(nature))
        vm.onUiEvent(OnYahooWallpaperClicked("http://img/2"))
        // Clicking a wallpaper inside the open category leaves that category shown.
        assertEquals(nature, vm.state.state.value.showCategory)
        // Confirming with scale 1.5 and offsets 12 and -4 triggers the save; the preview closes
        // when it ends, so the wait below also waits for the write.
        vm.onUiEvent(WallpaperOffset(1.5f, 12f, -4f))

        vm.awaitState { !it.showPreview }
        // The saved state carries the clicked image URL and the confirmed scale and offsets
        // unchanged.
        assertEquals(WallpaperState("http://img/2", -1, 1.5f, 12f, -4f), prefs.wallpaperImage.first())
    }

    @Test
    fun aCategoryWithARepeatedWallpaperKeepsEveryRow() {
        // The same model appears twice, once in each row of three, so the rows must not collapse
        // because of the repeat.
        val same = WallpaperUiModel("http://img/t1", "http://img/1")
        val category = WallpaperCategoryUiModel(
            "Nature", arrayListOf(same, WallpaperUiModel("http://img/t2", "http://img/2"), WallpaperUiModel("http://img/t3", "http://img/3"), same),
        )
        val list = LazyListScope()
        // Runs the list builder on a bare LazyListScope, so items can be counted without composing
        // anything.
        LambdaDispatch(16, category, { _: Any? -> }).invoke(list)
        // The header, the gap below it, a row of three and a row with the repeated wallpaper.
        assertEquals(4, list.b.e)
    }

    @Test
    fun aPickedPhotoIsCopiedIntoTheAppFilesBeforeItIsSaved() = runBlocking {
        val vm = viewModel()
        val picked = Uri.parse("content://media/picker/0/photo/7")
        // The resolver serves three known bytes for this URI, so the copy can be compared byte for
        // byte.
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))

        vm.onUiEvent(OnUserPhotoPicked(picked.toString()))
        vm.onUiEvent(WallpaperOffset(1f, 0f, 0f))
        vm.awaitState { !it.showPreview }

        val saved = prefs.wallpaperImage.first() as WallpaperState
        // The saved path is not the content URI but a file directly in filesDir holding the same
        // bytes.
        assertEquals(context.filesDir, File(saved.path).parentFile)
        assertEquals(listOf<Byte>(1, 2, 3), File(saved.path).readBytes().toList())
    }

    @Test
    fun aPickedPhotoWhoseGrantLapsedClosesThePreviewWithoutSaving() = runBlocking {
        val vm = viewModel()
        val picked = Uri.parse("content://media/picker/0/photo/8")
        // Every open of this URI throws SecurityException, as happens when a read grant has
        // lapsed.
        shadowOf(context.contentResolver).registerInputStreamSupplier(picked) { throw SecurityException("no read grant") }

        vm.onUiEvent(OnUserPhotoPicked(picked.toString()))
        vm.onUiEvent(WallpaperOffset(1f, 0f, 0f))

        // awaitState returns the last state on timeout, so this assertion proves the preview
        // really closed.
        assertEquals(false, vm.awaitState { !it.showPreview }.showPreview)
        // Nothing was written, so the store still reads the default image.
        assertEquals(EmptyImage.DEFAULT, prefs.wallpaperImage.first())
    }
}
