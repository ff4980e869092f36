package app.back

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import c.B_2
import c.g_2
import c.l_2

    // kind 0: runs the current action when the [target] event arrives;
    // otherwise hands the activity's back-invoked dispatcher to [target] on create.
    class BackDispatcherObserver : LifecycleEventObserver {
        val kind: Int
        val target: Any?
        val payload: Any?
        constructor(kind: Int, target: Any?, payload: Any?) {
            this.kind = kind
            this.target = target
            this.payload = payload
        }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Kind 0 compares the event with target; every other kind treats target and payload as
            // the B_2 and l_2 pair.
            when (this.kind) {
                0 -> {
                    // The State is read when the event arrives, so the latest stored lambda runs.
                    if (event == this.target) {
                        ((this.payload as State<*>).value as () -> Unit)()
                    }
                }
                else -> {
                    val self = this.target as B_2
                    val activity = this.payload as l_2
                    // All other events are ignored.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        val nextDispatcher = g_2.a.a(activity)
                        // Stores the new dispatcher and re-registers the callback state with it.
                        self.setOnBackInvokedDispatcher(nextDispatcher)
                    }
                }
            }
        }
    }
