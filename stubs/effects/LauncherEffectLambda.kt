// Stands in for androidx.activity-compose's registration effect under a made-up name: registers the
// launcher under its key with the registry, delivering each result to the newest callback, and
// unregisters it when the effect leaves the composition.
package effects

import activityresult.LauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

@Suppress("UNCHECKED_CAST")
class LauncherEffectLambda(
    private val holder: LauncherHolder,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ActivityResultContract<*, *>,
    private val currentOnResult: Q.Y0_2<*>,
    private val kind: Int
) : Function1<Q.I_2, Q.DisposableEffectResult> {
    override fun invoke(scope: Q.I_2): Q.DisposableEffectResult {
        val launcher = registry.register(key, contract as ActivityResultContract<Any?, Any?>) { result ->
            (currentOnResult.value as Function1<Any?, Any?>).invoke(result)
        }
        holder.launcher = launcher
        return object : Q.DisposableEffectResult {
            override fun dispose() = holder.unregister()
        }
    }
}
