package app.onboarding.ui

/**
 * The onboarding steps after the welcome screen, in the order OnboardingStagesViewState keeps their
 * choices; stageIndex indexes these entries.
 */
enum class OnboardingStage {
    STYLE,
    APPS,
    PERMISSION,
    FINAL,
}
