package logging

import android.util.Log

/**
 * App-wide logger writing to logcat under one tag.
 */
class Logger2 {
    fun error(t: Throwable?, message: String) {
        Log.e(TAG, message, t)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    /** [format] filled with [args] as String.format does. */
    fun error(t: Throwable?, format: String, vararg args: Any?) {
        Log.e(TAG, format.format(*args), t)
    }

    fun warn(t: Throwable?, format: String, vararg args: Any?) {
        Log.w(TAG, format.format(*args), t)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "Launcher"

        @JvmField
        val instance = Logger2()

        /** The same logger, under the name the error handling reads. */
        @JvmField
        val logger = instance

        /** The same logger, under the name the flow collectors and navigation read. */
        @JvmField
        val tree = instance

        @JvmStatic
        fun d(message: String) = instance.log(message)
    }
}
