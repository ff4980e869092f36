package log

import timber.log.Timber

/** Shortcut to the planted logging trees. */
object Logger {
    @JvmStatic
    fun e(message: String) {
        Timber.e(message)
    }
}
