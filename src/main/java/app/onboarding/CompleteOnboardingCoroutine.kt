package app.onboarding

import app.installedapps.InstalledAppsRepository

/**
 * This needs an InstalledAppsRepository, or the cast throws.
 */
internal suspend fun OnboardingViewModel.completeOnboarding() {
    (repository as InstalledAppsRepository).loadApps(true)
}
