/*
 * Ties an AppWidgetHost's listening to a lifecycle: once registered as an observer, it starts
 * listening for widget updates on ON_START and stops on ON_STOP, and it ignores every other event.
 */
package app.widget3

import android.appwidget.AppWidgetHost
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleAppWidgetHost(context: Context, i: Int) :
    AppWidgetHost(context, i), LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startListening()
            Lifecycle.Event.ON_STOP -> stopListening()
            else -> {}
        }
    }
}
