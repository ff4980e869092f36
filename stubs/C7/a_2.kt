// Stands in for an R8-merged reducer lambda (obfuscated name C7.a_2: a kind and a value). Kind 5 puts the icon shape
// into the onboarding apps state, on the state and on each app's icon.
package C7

import app.icon.IconShape
import app.onboarding.OnboardingAppsViewState

class a_2(private val kind: Int, private val value: Any?) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? = when (kind) {
        5 -> {
            val shape = value as IconShape
            val current = state as OnboardingAppsViewState
            current.copy(
                iconShape = shape,
                apps = current.apps.map {
                    val icon = it.iconModel
                    it.copy(iconModel = app.apps2.AppIconUiModel(icon.versionCode, icon.icon, icon.packageName, shape))
                }
            )
        }
        else -> throw IllegalStateException("No reducer for kind $kind")
    }
}
