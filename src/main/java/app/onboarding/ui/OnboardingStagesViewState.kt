package app.onboarding.ui

import app.onboarding3.AppSelection
import java.io.Serializable
import app.style.StyleUiModel

/**
 * stageIndex indexes OnboardingStage.entries. Serializable lets the state be kept in saved state.
 */
data class OnboardingStagesViewState(
    val styleUiModel: StyleUiModel,
    val selectedApps: List<Any>,
    val selectedPermissions: List<AppSelection>,
    val stageIndex: Int
) : Serializable {
    /** The stages left behind, as the progress indicator counts them: one per stage before the current one. */
    val completedProgress: Float get() = OnboardingStage.entries[stageIndex].progressIndex()
}
