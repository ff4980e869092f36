// Stands in for a debug logger (obfuscated name): a is the shared logger, a(message) logs.
package g9

import android.util.Log

class c_2 {
    fun a(message: String) {
        Log.d("Launcher", message)
    }

    /** Logs a message at the warning level. */
    fun c(message: String) {
        Log.w("Launcher", message)
    }

    companion object {
        @JvmField
        val a = c_2()
    }
}
