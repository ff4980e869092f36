// Stands in for androidx.core's ViewCompat under its obfuscated names (package o1), handing on to it:
// q_2.h sets a view's insets listener, v_2.c its insets animation callback.
package o1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

object q_2 {
    @JvmStatic fun h(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object v_2 {
    @JvmStatic fun c(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
