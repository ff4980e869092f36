package app.ui.model

/**
 * One-off effects a resize asks of the desktop.
 */
abstract class DesktopSideEffect {
    /** A resize started: the desktop gives haptic feedback. */
    object PerformHaptic : DesktopSideEffect()
}
