package logging

import android.util.Log

/**
 * App-wide logger writing to logcat under one tag.
 */
class Logger2 {
    fun error(t: Throwable?, message: String) {
        Log.e(TAG, message, t)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "Launcher"

        @JvmField
        val instance = Logger2()
    }
}
