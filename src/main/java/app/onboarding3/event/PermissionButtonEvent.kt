package app.onboarding3.event

import app.onboarding3.AppSelection

/** Sent when a permission's toggle on the onboarding permission stage is switched on or off. */
data class PermissionButtonEvent(val permission: AppSelection, val checked: Boolean)
