// Stands in for the crash reporter's settings controller (made-up name): the parts the settings
// step reads and updates.
package settings

import android.util.Log
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class SettingsController(
    @JvmField val context: Any?,
    @JvmField val settingsParser: Any?,
    @JvmField val settingsCache: Any?,
    @JvmField val settingsRequest: Any?,
) {
    @JvmField
    val settings = AtomicReference<Any?>()

    @JvmField
    val settingsTask = AtomicReference<Any?>()

    companion object {
        @JvmStatic
        fun logSettings(json: JSONObject, message: String) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message + json)
            }
        }
    }
}
