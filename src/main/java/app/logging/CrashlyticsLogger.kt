/*
 * Sends warnings and above to Crashlytics as log lines; errors and above are also recorded there
 * as exceptions.
 */
package app.logging

import android.util.Log
import app.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logger that logs messages to Crashlytics.
 *
 * @param crashlytics Instance of Crashlytics
 */
class CrashlyticsLogger(val crashlytics: FirebaseCrashlytics) : Logger() {

    override fun log(priority: Int, message: String, throwable: Throwable?) {
        if (priority >= Log.WARN) {
            crashlytics.log(message)
        }
        if (priority >= Log.ERROR) {
            val messageThrowable =
                if (throwable == null) {
                    // Without a throwable, the message is wrapped in an Exception so the error is
                    // still recorded.
                    Exception(message)
                } else {
                    throwable
                }

            crashlytics.recordException(messageThrowable)
        }
    }
}
