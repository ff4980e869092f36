/*
 * Passes one activity result to a single-use callback held by the target, choosing the result type
 * from kind. The result is a Boolean for a permission request, an ActivityResult reduced to an OK
 * flag, or a list of photo URIs. Equality and hashing go through a function reference to the
 * target's result method, which lets adapters built for the same target and kind match.
 */
package app.inject

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.MediaAccessManager
import permission.PermissionRequest
import app.activityresult.ActivityResultHelper
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Result callback that hands a permission, activity or photo-picker result to the pending
 * callback of [target], selected by [kind]. Equality follows the referenced result method.
 */
class ResultCallbackAdapter(
    val kind: Int,
    val target: Any?
) : ActivityResultCallback<Any?>, FunctionAdapter {
    /**
     * Each call builds a new reference naming the receiver, declaring class, method name and JVM
     * signature, and equality compares these fields rather than object identity.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> FunctionReferenceImpl(
            1, target as PermissionRequest, PermissionRequest::class.java,
            "onPermissionResult", "onPermissionResult(Z)V", 0
        )
        1 -> FunctionReferenceImpl(
            1, target as ActivityResultHelper, ActivityResultHelper::class.java,
            "onActivityResult", "onActivityResult(Landroidx/activity/result/ActivityResult;)V", 0
        )
        else -> FunctionReferenceImpl(
            1, target as MediaAccessManager, MediaAccessManager::class.java,
            "onPhotosResult", "onPhotosResult(Ljava/util/List;)V", 0
        )
    }

    /**
     * This matches any callback that is also a FunctionAdapter with an equal delegate, and it
     * agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ActivityResultCallback<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val granted = result as Boolean
                val request = target as PermissionRequest
                val callback = request.pendingCallback
                // Clearing comes before the call, so each pending request is answered at most
                // once. A callback that starts a new request during the call keeps its new pending
                // callback.
                request.pendingCallback = null
                callback?.invoke(granted)
            }
            1 -> {
                val activityResult = result as ActivityResult
                val helper = target as ActivityResultHelper
                val callback = helper.listener
                helper.listener = null
                // Any code other than RESULT_OK, such as RESULT_CANCELED, is reported as false.
                callback?.invoke(activityResult.resultCode == Activity.RESULT_OK)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val photos = result as List<Uri>
                val manager = target as MediaAccessManager
                val callback = manager.pendingCallback
                manager.pendingCallback = null
                callback?.invoke(photos)
            }
        }
    }
}
