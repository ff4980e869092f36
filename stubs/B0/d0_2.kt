// Stands in for the R8-merged onDispose results of Compose's effects (obfuscated B0.d0_2), chosen by kind:
// 8 removes an infinite transition's animation, 9 a child transition, 10 and 11 a transition's animation,
// 12 releases a window-insets holder's use of its view.
package B0

import android.view.View

class d0_2(private val kind: Int, private val owner: Any?, private val item: Any?) : Q.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            8 -> (owner as s.M_2).a.o(item)
            9 -> (owner as s.z0_2).j.remove(item)
            10, 11 -> (owner as s.z0_2).i.remove(item)
            12 -> {
                val holder = owner as z.j0_2
                holder.t--
                if (holder.t == 0) {
                    val view = item as View
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            else -> throw IllegalStateException("No dispose for kind $kind")
        }
    }
}
