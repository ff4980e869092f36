// Stands in for the crash reporter's close helper under a made-up name: closes quietly, logging
// a failure under the message given.
package common

import android.util.Log
import java.io.Closeable
import java.io.IOException

object CloseUtils {
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
