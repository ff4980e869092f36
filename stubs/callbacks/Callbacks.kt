// Stands in for two R8-merged callback classes under made-up names: IndexedCallback is the event transport's
// schedule callback (kind 20: the sessions logger's, which logs a failed schedule); IndexedRunnable(13, view)
// is the keyboard controller's posted request that shows the soft keyboard for a focused view.
package callbacks

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

class IndexedCallback(val kind: Int) : transport.EventScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) Log.e("FirebaseSessions", "Error logging Sessions event.", error)
    }
}

class IndexedRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        val view = target as View
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
