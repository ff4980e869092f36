package stageevents

import events.UiEvent

/** The onboarding stages' Next button. */
data object NextPressed : UiEvent

/** The onboarding stages' Back button. */
data object PreviousPressed : UiEvent
