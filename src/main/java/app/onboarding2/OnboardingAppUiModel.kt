/*
 * Holds one app's display name, package name, icon model and a selected flag.
 */
package app.onboarding2

import app.apps2.AppIconUiModel
import java.io.Serializable

data class OnboardingAppUiModel(
    val appName: String,
    val packageName: String,
    val iconModel: AppIconUiModel,
    val selected: Boolean,
) : Serializable
