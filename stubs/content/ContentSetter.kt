// Stand-in for Compose's ComponentActivity.setContent under the made-up name content.ContentSetter: gives the
// activity an empty view and runs the content in a stand-in composition until the activity is destroyed.
package content

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object ContentSetter {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Function2<*, *, *>): Q.Composition {
        val view = FrameLayout(activity)
        // Straight onto the window: the stand-in needs none of the view-tree owners ComponentActivity would attach.
        activity.window.setContentView(view)
        val resources = activity.resources
        val locals = Q.LocalMap.EMPTY.plus(arrayOf(
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a.provides(resources.configuration),
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b.provides(activity),
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c.provides(activity),
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.d.provides(view),
            B0.B0_2.f.provides(W0.d_2(resources.displayMetrics.density, resources.configuration.fontScale)),
        ))
        val composition = Q.Composition(locals)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = composition.dispose()
        })
        // The window's layout gives the content its size, which the composition's layout callbacks report.
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            composition.contentSize = (v.width.toLong() shl 32) or (v.height.toLong() and 0xffffffffL)
        }
        composition.setContent(content)
        return composition
    }
}
