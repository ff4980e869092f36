package app.onboarding.ui

/**
 * The onboarding steps after the welcome screen, in the order the stages screen shows them
 * (UiHelpers.OnboardingScreen picks each stage's content by ordinal); stageIndex indexes these
 * entries. backEnabled tells whether the system back steps to the previous stage.
 */
enum class OnboardingStage(val backEnabled: Boolean) {
    STYLE(false),
    PERMISSION(true),
    APPS(true),
    FINAL(false),
    ;

    /** This stage's place on the stages' progress indicator: the stages before it count as done. */
    fun progressIndex(): Float = ordinal.toFloat()
}
