// Stand-in for Compose foundation's window-insets listener (the one a WindowInsetsHolder registers on its
// view): it keeps the last insets the view was given, and asks for them again when the view is attached.
package z

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsListener : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP), OnApplyWindowInsetsListener,
    View.OnAttachStateChangeListener {
    var insets: WindowInsetsCompat? = null
        private set

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        this.insets = insets
        return insets
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        this.insets = insets
        return insets
    }

    override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

    override fun onViewDetachedFromWindow(view: View) {}
}
