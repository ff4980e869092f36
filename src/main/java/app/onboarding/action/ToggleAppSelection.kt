package app.onboarding.action

/** Sent when an app on the onboarding app list is ticked or unticked. */
data class ToggleAppSelection(val packageName: String, val selected: Boolean)
