// Stands in for androidx.activity's EdgeToEdge under a made-up name: hands on to the served one.
package edgetoedge

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object EdgeToEdge {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
        activity.enableEdgeToEdge(statusBarStyle.toActivityStyle(), navigationBarStyle.toActivityStyle())
    }
}
