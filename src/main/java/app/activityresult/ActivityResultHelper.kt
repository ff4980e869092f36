package app.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts an activity for its result: a caller sets [listener], then launches through
 * [activityResultLauncher], which MainActivity registers; the result callback hands the listener
 * whether the result was OK.
 */
class ActivityResultHelper {
    var listener: ((Boolean) -> Any?)? = null

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
}
