// Stands in for androidx.activity-compose's ManagedActivityResultLauncher under a made-up name: launches
// through the holder; it is unregistered by the composition, never by hand.
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ManagedLauncher(@JvmField val holder: LauncherHolder) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        holder.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }

    override fun getContract(): ActivityResultContract<Any?, *> =
        holder.launcher?.getContract() ?: throw IllegalStateException("Launcher has not been initialized")
}
