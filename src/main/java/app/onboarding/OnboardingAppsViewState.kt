/*
 * Serializable view state of the onboarding apps screen, holding the icon shape and the app rows.
 */
package app.onboarding

import app.icon.IconShape
import app.onboarding2.OnboardingAppUiModel
import java.io.Serializable

data class OnboardingAppsViewState(
    val iconShape: IconShape,
    val apps: List<OnboardingAppUiModel>,
) : Serializable
