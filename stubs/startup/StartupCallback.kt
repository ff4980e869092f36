// Stands in for androidx.activity's OnContextAvailableListener under a made-up name: the context
// it hears of is the activity itself.
package startup

import activity.ActivityResultHost
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

interface StartupCallback : OnContextAvailableListener {
    fun onStartup(activityResultHost: ActivityResultHost)

    override fun onContextAvailable(context: Context) = onStartup(context as ActivityResultHost)
}
