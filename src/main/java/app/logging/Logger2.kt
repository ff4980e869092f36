package app.logging

import android.util.Log

/**
 * The app logger under the name these callers import; writes to logcat as logging.Logger2 does.
 */
object Logger2 {
    private const val TAG = "Launcher"

    fun log(message: String) {
        logging.Logger2.instance.log(message)
    }

    fun d(t: Throwable?, message: String) {
        Log.d(TAG, message, t)
    }
}
