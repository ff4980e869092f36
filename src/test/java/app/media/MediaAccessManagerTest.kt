/*
 * Drives MediaAccessManager inside a Robolectric activity through three flows: the photo
 * permission requests, loading recent images from a fake media store provider, and photos returned
 * by the system picker. The three launchers are registered before the activity starts, each wired
 * through ResultCallbackAdapter to the object that takes its result. The local grant helper plays
 * the system permission screen by answering the next recorded request. One manager is shared by
 * all steps, and they run in order: permission state, recent images, picker result, then a plain
 * activity result through ActivityResultHelper.
 */
package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import app.inject.ResultCallbackAdapter
import contracts.ResultContract
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker2
import permission.PermissionRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaAccessManagerTest {
    /** The media store's images, newest first as the query asks, ids 1 to 12. */
    class MediaImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns twelve rows whatever the selection or sort order, each holding only its id in
         * the first projected column; a null projection throws. The test later sees only ids 1 to
         * 10, so the cap of ten comes from the code under test.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection!!).apply { (1L..12L).forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun photoAccessIsAskedThroughTheActivitysLaunchersAndRecentImagesAndPickedPhotosComeBack() {
        // Only created, not started: AndroidX requires registerForActivityResult to be called
        // before the lifecycle reaches STARTED, which is why start and resume come after the three
        // registrations.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val prefs = PrefsRepository(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(activity.filesDir, "media-test.preferences_pb")
            },
            activity.packageName,
        )
        val request = PermissionRequest()
        val manager = MediaAccessManager(PermissionChecker2(register, activity), request, activity.contentResolver, prefs)
        val results = ActivityResultHelper()
        // Registered as MainActivity registers its launchers.
        @Suppress("UNCHECKED_CAST")
        request.activityResultLauncher =
            activity.registerForActivityResult(ResultContract(2), ResultCallbackAdapter(0, request)) as ActivityResultLauncher<String>
        @Suppress("UNCHECKED_CAST")
        results.activityResultLauncher =
            activity.registerForActivityResult(ResultContract(3), ResultCallbackAdapter(1, results)) as ActivityResultLauncher<Intent>
        manager.launcher = activity.registerForActivityResult(ResultContract(1), ResultCallbackAdapter(2, manager))
        controller.start().resume()
        // The system's permission screen grants what it was asked, answering as the framework does.
        fun grant(): List<String> {
            // Robolectric does not show a permission screen, so each request has to be answered
            // here. The intent of the next request started for a result is taken and its
            // permission names are read back.
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            // Granting on the application shadow before the result arrives means a later
            // permission check sees the grant, as it would after a real system dialog.
            shadowOf(activity.application).grantPermissions(*names)
            // The reply carries the names and one PERMISSION_GRANTED per name, in the extras the
            // framework's permission result uses.
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
            return names.toList()
        }

        // Nothing has been granted yet, so the state starts at NONE.
        assertEquals(PhotoPermissionState.NONE, manager.getPermissionState())
        // On API 34+ all images are asked first, then the partial picker access.
        val answers = mutableListOf<Boolean>()
        // The callback is expected once, after both requests are answered, so answers ends up as a
        // single true.
        manager.requestPermission { answers += it }
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), grant())
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), grant())
        assertEquals(listOf(true), answers)
        assertEquals(PhotoPermissionState.FULL, manager.getPermissionState())

        // The ten most recent images.
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        val recent = mutableListOf<Uri>()
        manager.pendingCallback = { recent += it }
        // The job is run directly under runBlocking and reports through pendingCallback. Twelve
        // ids exist but only 1 to 10 come back, each appended to the external images content URI,
        // in the order the provider returned them.
        runBlocking { LoadRecentImagesJob(manager).run() }
        assertEquals((1L..10L).map { "content://media/external/images/media/$it" }, recent.map { it.toString() })

        // Photos picked in the system picker reach the pending callback.
        val picked = mutableListOf<Uri>()
        manager.pendingCallback = { picked += it }
        @Suppress("UNCHECKED_CAST")
        (manager.launcher as ActivityResultLauncher<Any?>).launch(PickVisualMediaRequest())
        val photo = Uri.parse("content://media/picker/0/photo/7")
        // The picked photo is sent both as the intent's data and as a one-item clipData, the two
        // places a picker result can carry its items.
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(photo).apply { clipData = ClipData.newRawUri(null, photo) },
        )
        assertEquals(listOf(photo), picked)

        // Any other activity result reports whether it was OK.
        val ok = mutableListOf<Boolean>()
        results.listener = { ok += it }
        // The cancelled result has no data intent and reaches the listener as false.
        results.activityResultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(false), ok)
    }
}
