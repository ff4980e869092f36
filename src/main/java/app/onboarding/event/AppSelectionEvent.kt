package app.onboarding.event

import app.onboarding3.AppSelection

/** Sent when a permission's toggle on the onboarding permission stage is switched on or off. */
data class AppSelectionEvent(val permission: AppSelection, val checked: Boolean)
