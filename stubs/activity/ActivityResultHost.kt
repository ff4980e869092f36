// Stands in for androidx.activity's ComponentActivity under a made-up name: the served one, with
// its context-aware helper (listeners a, context b) open to subclasses, as the callers read it.
// As in ComponentActivity, the listeners hear of the context at the start of onCreate.
package activity

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

open class ActivityResultHost : androidx.activity.ComponentActivity() {
    class ContextHelper {
        @JvmField val a = CopyOnWriteArraySet<Any>()
        @JvmField var b: Context? = null
    }

    @JvmField val contextHelper = ContextHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        contextHelper.b = this
        for (listener in contextHelper.a) {
            (listener as OnContextAvailableListener).onContextAvailable(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        contextHelper.b = null
    }
}
