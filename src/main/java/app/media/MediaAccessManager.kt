/*
 * Works out how much photo access the app has and asks the system for it. getPermissionState maps
 * grant and rationale checks to a PhotoPermissionState, using a different permission set per
 * Android version. requestPermission issues the request, sets requested so later refusals read as
 * DENIED, and updates the preferences repository in the background. pendingCallback is shared with
 * LoadRecentImagesJob, which reads and clears it. The IO scope made at construction runs a
 * collector over the repository's indexCollector and the later prefs updates.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import animation.PrefsRepository
import app.core.flow.ActionCollector as FetchResultCollector
import app.gallery.ui.LambdaDispatch
import f.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permission.PermissionChecker2
import permission.PermissionRequest
import permission.PermissionType

class MediaAccessManager(
    permissionChecker: PermissionChecker2,
    requestHelper: PermissionRequest,
    contentResolver: ContentResolver,
    prefsRepository: PrefsRepository
) {
    val permissionChecker: PermissionChecker2
    /**
     * Only requestPermission sets this, and nothing here resets it. It lets getPermissionState
     * tell a refused request (DENIED) from one never made (NONE).
     */
    var requested: Boolean = false
    /**
     * LoadRecentImagesJob reads this and sets it to null after its query, so it receives at most
     * one result list per run.
     */
    var pendingCallback: ((List<Uri>) -> Unit)? = null
    val requestHelper: PermissionRequest
    val contentResolver: ContentResolver
    val prefsRepository: PrefsRepository
    val scope: CoroutineScope
    var launcher: h_2<*>? = null

    init {
        this.permissionChecker = permissionChecker
        this.requestHelper = requestHelper
        this.contentResolver = contentResolver
        this.prefsRepository = prefsRepository
        // Shared by the collector launched below and by the prefs updates from requestPermission.
        // Both run on Dispatchers.IO.
        this.scope = CoroutineScope(Job() + Dispatchers.IO)
        this.scope.launch {
            prefsRepository.indexCollector.collect(
                FetchResultCollector(
                    8, this@MediaAccessManager
                )
            )
        }
    }

    /**
     * All six checker calls run on every call, whatever the API level, and each branch uses only
     * the ones its level needs. The order of each when sets the priority: grants, then rationale,
     * then the requested flag.
     */
    fun getPermissionState(): PhotoPermissionState {
        val hasImages = permissionChecker.isPermissionGranted(PermissionType.IMAGES)
        val hasPhotoPicker = permissionChecker.isPermissionGranted(PermissionType.PHOTO_PICKER)
        val hasStorage = permissionChecker.isPermissionGranted(PermissionType.STORAGE)
        val rationaleImages = permissionChecker.shouldShowRationale(PermissionType.IMAGES)
        val rationalePicker = permissionChecker.shouldShowRationale(PermissionType.PHOTO_PICKER)
        val rationaleStorage = permissionChecker.shouldShowRationale(PermissionType.STORAGE)
        // On API 34 and up, full access needs both IMAGES and PHOTO_PICKER. PHOTO_PICKER alone
        // gives LIMITED; for example, images denied with picker granted gives LIMITED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            when {
                hasImages && hasPhotoPicker -> PhotoPermissionState.FULL
                hasPhotoPicker -> PhotoPermissionState.LIMITED
                // A pending rationale reports NONE rather than DENIED, even after a request has
                // been made.
                rationaleImages -> PhotoPermissionState.NONE
                rationalePicker -> PhotoPermissionState.NONE
                // This is reached only when nothing is granted and no rationale applies. It reads
                // DENIED after a request and NONE before one.
                requested -> PhotoPermissionState.DENIED
                else -> PhotoPermissionState.NONE
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 only IMAGES counts; PHOTO_PICKER results are not consulted.
            when {
                hasImages -> PhotoPermissionState.FULL
                rationaleImages -> PhotoPermissionState.NONE
                requested -> PhotoPermissionState.DENIED
                else -> PhotoPermissionState.NONE
            }
        } else {
            // Below API 33, access rests on STORAGE alone.
            when {
                hasStorage -> PhotoPermissionState.FULL
                rationaleStorage -> PhotoPermissionState.NONE
                requested -> PhotoPermissionState.DENIED
                else -> PhotoPermissionState.NONE
            }
        }
    }

    fun requestPermission(
        handleResult: (Boolean) -> Unit
    ) {
        // On API 34 and up, handleResult is wrapped in LambdaDispatch before IMAGES is requested.
        // API 33 passes it directly, and older versions request STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestHelper.requestPermission(PermissionType.IMAGES, LambdaDispatch(7,this,handleResult))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestHelper.requestPermission(PermissionType.IMAGES,handleResult)
        } else {
            requestHelper.requestPermission(PermissionType.STORAGE, handleResult)
        }
        // This is set once the request call returns, without waiting on handleResult.
        requested = true
        // updatePrefs runs on the IO scope, so requestPermission returns without waiting for it.
        scope.launch {
            val repository = prefsRepository
            repository.updatePrefs()
        }
    }
}
