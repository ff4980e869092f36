/*
 * Walks PermissionChecker2 and PermissionRequest through a Robolectric ComponentActivity. Grant
 * checks go through the application's permissions. A rationale needs the activity held by
 * ComponentActivityRegister. A request goes through the registered activity result launcher.
 */
package permission

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.activityresult.ComponentActivityRegister
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionChecker2Test {

    @Test
    fun checksGrantsAndRequestsThroughTheRegisteredActivity() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val register = ComponentActivityRegister()
        val checker = PermissionChecker2(register, activity)

        assertFalse(checker.isPermissionGranted(PermissionType.CONTACTS))
        // Granting READ_CONTACTS on the shadow application is what turns the CONTACTS check true.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(checker.isPermissionGranted(PermissionType.CONTACTS))
        // A rationale needs a live activity.
        assertTrue(runCatching { checker.shouldShowRationale(PermissionType.CAMERA) }.isFailure)
        // Once the register holds the activity, the rationale call succeeds and returns false.
        register.activityRef = WeakReference(activity)
        assertFalse(checker.shouldShowRationale(PermissionType.CAMERA))

        val request = PermissionRequest()
        // Registered before the activity starts, as activity result registration requires; start
        // and resume then let the launcher run.
        request.activityResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        controller.start().resume()
        request.requestPermission(PermissionType.CAMERA) {}
        // The shadow activity records the permissions the launcher asked for: CAMERA alone.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}
