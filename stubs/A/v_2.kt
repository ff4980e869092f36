// Stand-in for an R8-merged lambda class (A.v_2) in the role backHandler gives it (kind 10): the effect that
// adds the back callback to the dispatcher for the lifecycle owner, and removes it when the effect leaves.
package A

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

class v_2(
    private val dispatcher: OnBackPressedDispatcher,
    private val owner: LifecycleOwner,
    private val callback: OnBackPressedCallback,
    private val kind: Int,
) : Function1<Q.I_2, Q.DisposableEffectResult> {
    override fun invoke(scope: Q.I_2): Q.DisposableEffectResult {
        check(kind == 10) { "No lambda for kind $kind" }
        dispatcher.addCallback(owner, callback)
        return scope.onDispose { callback.remove() }
    }
}
