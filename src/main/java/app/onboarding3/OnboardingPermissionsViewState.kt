/*
 * Serializable view state mapping each AppSelection to its granted flag.
 */
package app.onboarding3

import java.io.Serializable

data class OnboardingPermissionsViewState(
    val permissionStates: Map<AppSelection, Boolean>,
) : Serializable
