package com.yahoo.launcher.feature.onboarding.screens.welcome.event

/** What the welcome screen reports to its view model. */
sealed class OnboardingWelcomeUiEvent {
    /** The Continue button was pressed. */
    data object ContinueClicked : OnboardingWelcomeUiEvent()
}
