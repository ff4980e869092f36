package app.onboarding.event

/** Sent when an app on the onboarding app list is ticked or unticked. */
data class AppSelectionEvent(val packageName: String, val selected: Boolean)
