/*
 * Serves two screens: kind 0 copies an OnboardingStagesViewState with the new style, and any other
 * kind builds a fresh StylePreviewViewState from the model.
 */
package app.onboarding.ui

import preview.StylePreviewViewState
import app.style.StyleUiModel

class StateReducer(
    @JvmField val model: StyleUiModel,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any {
        val model = model
        return when (kind) {
            0 -> (state as OnboardingStagesViewState).copy(styleUiModel = model)
            else -> {
                state as StylePreviewViewState
                StylePreviewViewState(model)
            }
        }
    }
}
