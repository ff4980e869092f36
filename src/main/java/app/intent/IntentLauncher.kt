/*
 * Starts other apps' activities from activityContext, either by a package's launch intent with a
 * custom enter animation or by opening a URL with ACTION_VIEW. Both paths go through startIntent,
 * which starts an intent only when some activity resolves it and otherwise logs it.
 */
package app.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.activityresult.ComponentActivityRegister
import com.yahoo.launcher.R
import logging.Logger2.Companion.instance as Logger

class IntentLauncher(
    val componentActivityRegister: ComponentActivityRegister,
    val activityContext: Context,
) {

    /**
     * onAppNotInstalledAction receives the package name only when the package manager returns no
     * launch intent for it.
     */
    fun launchApp(packageName: String, onAppNotInstalledAction: (String) -> Unit) {
        activityContext.packageManager.getLaunchIntentForPackage(packageName)?.let {
            startIntent(it)

            // The transition override still runs if startIntent only logged, and it throws
            // IllegalStateException when no registered activity remains.
            val activity = componentActivityRegister.activityRef?.get()
                ?: error("ComponentActivity is not available")

            // Before Android 14 overrideActivityTransition does not exist, so the older
            // overridePendingTransition call is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overridePendingTransition(R.anim.anim_app_enter, R.anim.anim_empty)
            } else {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.anim_app_enter, R.anim.anim_empty)
            }
        } ?: onAppNotInstalledAction(packageName)
    }

    fun openUrl(url: String) {
        // Blank URLs are dropped silently. Other URLs are not validated here, so whether anything
        // opens depends on resolution in startIntent.
        if (url.isNotBlank()) {
            startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun startIntent(intent: Intent) {
        if (intent.resolveActivity(activityContext.packageManager) != null) {
            // Starting an activity from a non-activity context needs a new task
            if (activityContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activityContext.startActivity(intent)
        } else {
            Logger.log("No app found to handle intent $intent")
        }
    }
}
