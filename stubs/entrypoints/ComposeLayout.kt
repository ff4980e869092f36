// Stands in for Hilt's EntryPointAccessors.fromApplication under a made-up name: the application's
// component, reached from one of its activities.
package entrypoints

import android.app.Activity
import dagger.hilt.internal.GeneratedComponentManager

object ComposeLayout {
    @JvmStatic
    fun entryPointOf(activity: Activity, entryPoint: Class<*>): Any =
        (activity.application as GeneratedComponentManager<*>).generatedComponent()
}
