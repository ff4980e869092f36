// Stand-in for activity-compose's BackHandler pieces (obfuscated package d): the callback that runs the newest
// onBack (e_2), the update that sets whether it is enabled (d_2), and LocalOnBackPressedDispatcherOwner's current
// value (h_2.a) as the owner whose a() is its dispatcher.
package d

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner

class e_2(enabled: Boolean, private val onBack: Q.Y0_2<*>) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        (onBack.value as Function0<*>).invoke()
    }
}

class d_2(private val callback: e_2, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}

/** An OnBackPressedDispatcherOwner as the compiled code reads it: a() is its dispatcher. */
class DispatcherOwner(private val owner: OnBackPressedDispatcherOwner) {
    fun a(): OnBackPressedDispatcher = owner.onBackPressedDispatcher
}

object h_2 {
    /** LocalOnBackPressedDispatcherOwner.current, as coroutines.ActivityLocator finds it in the composition running now. */
    @JvmStatic fun a(composer: Q.o): DispatcherOwner? =
        coroutines.ActivityLocator.currentActivity()?.let { DispatcherOwner(it) }
}
