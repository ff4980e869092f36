/*
 * Runs the onboarding stages view model with real collaborators and steps it with NextPressed and
 * a back action. The collaborators are a file-backed preferences store, a permission checker and
 * request wired to a resumed activity's result registry, and the media access helper. The
 * permission stage sends each missing permission through the activity-result launcher in turn.
 * answer() takes the intent Robolectric recorded, feeds back a grant or a denial, and idles the
 * looper so the next request or stage change runs. Tracker events and the saved-state handle are
 * then read to check what was reported and where a recreated view model resumes.
 */
package app.onboarding.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.activityresult.ComponentActivityRegister
import app.analytics.AnalyticsTracker
import app.inject.ResultCallbackAdapter
import app.media.MediaAccessManager
import app.onboarding3.AppSelection
import contracts.ResultContract
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker2
import permission.PermissionRequest
import stageevents.NextPressed

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {
    /**
     * Built with the test instance, so the activity is already resumed before a launcher is
     * registered on its registry.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every trackEvent call as a name and its params, in order. The other two tracker methods are
     * ignored.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val tracker = object : AnalyticsTracker {
        override fun trackElementTap(name: String, params: Map<String, String>) {}
        override fun trackScreenView(screenName: String, params: Map<String, String>) {}
        override fun trackEvent(name: String, params: Map<String, String>) { events += name to params }
    }

    /** Answers the permission dialog that is showing, as the system hands the answer back to the activity. */
    private fun answer(granted: Boolean): String {
        // Takes the next intent the activity started for a result, which is how Robolectric
        // records a permission request launched through the registry.
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        val names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // One result answers the whole dialog. The single() below requires each request to carry
        // exactly one permission name and throws otherwise.
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        // The result callback, and whatever request or stage change follows it, run on the main
        // looper, so the looper is idled before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle()
        return names.single()
    }

    @Test
    fun stagesStepAndThePermissionStageAsksEachMissingPermissionInTurn() {
        val prefs = PrefsRepository(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(activity.filesDir, "onboarding-test.preferences_pb")
            },
            activity.packageName
        )
        // The register reaches the activity only through a weak reference, which is set here by
        // hand.
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val checker = PermissionChecker2(register, activity)
        val request = PermissionRequest()
        val photos = MediaAccessManager(checker, request, activity.contentResolver, prefs)
        // As the launcher activity registers it, on the resumed activity's registry.
        request.activityResultLauncher = activity.activityResultRegistry.register("permission", ResultContract(2), ResultCallbackAdapter(0, request)) as ActivityResultLauncher<String>
        // Location is granted up front, so the permission stage finds it already held and no
        // dialog is shown for it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Kept in a variable so a second view model can be built on the same saved state at the
        // end.
        val savedState = SavedStateHandle()
        val viewModel = OnboardingViewModel(prefs, checker, request, photos, tracker, savedState)
        // Maps stageIndex to its enum entry. Index 2 is APPS, which the final assertion relies on.
        val stage = { OnboardingStage.entries[viewModel.stateStore.state.value.stageIndex] }

        viewModel.onEvent(NextPressed)
        assertEquals(OnboardingStage.PERMISSION, stage())
        // The system back (the stages screen's back handler) steps back a stage.
        DispatchAction(viewModel, 0).invoke()
        assertEquals(OnboardingStage.STYLE, stage())
        // Back on PERMISSION, so the Next below is pressed on the permission stage itself.
        viewModel.onEvent(NextPressed)

        // Location is held already; contacts and then photos (through the photo picker helper) are asked.
        viewModel.onEvent(NextPressed)
        assertEquals(OnboardingStage.PERMISSION, stage())
        // Contacts is denied. Photos then arrive as two separate dialogs, images first and then
        // the user-selected subset, and both are granted.
        assertEquals(Manifest.permission.READ_CONTACTS, answer(false))
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, answer(true))
        assertEquals(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, answer(true))

        // Keeps only permission_request_result events. The two photo dialogs produce a single
        // PHOTO_PICKER entry, so results are reported per selection rather than per system
        // permission.
        val results = events.filter { it.first == "permission_request_result" }.map { it.second }
        assertEquals(
            listOf(mapOf("permission" to "CONTACTS", "result" to "false"), mapOf("permission" to "PHOTO_PICKER", "result" to "true")),
            results,
        )
        // The denied entry is dropped, and once none is left the stages move on.
        assertEquals(listOf(AppSelection.LOCATION, AppSelection.PHOTOS), viewModel.stateStore.state.value.selectedPermissions)
        assertEquals(OnboardingStage.APPS, stage())
        // The stage is kept in the saved state, so a recreated view model resumes there.
        assertEquals(2, OnboardingViewModel(prefs, checker, request, photos, tracker, savedState).stateStore.state.value.stageIndex)
    }
}
