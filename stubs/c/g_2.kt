// Stands in for androidx.activity's API 33 helper under its obfuscated name (c.g_2): it reads the
// activity's platform back-invoked dispatcher.
package c

import android.app.Activity
import android.window.OnBackInvokedDispatcher

class g_2 {
    fun a(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher

    companion object {
        @JvmField
        val a = g_2()
    }
}
