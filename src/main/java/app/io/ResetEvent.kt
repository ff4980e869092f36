package app.io

/** Sent when a settings screen's back action is used; the screen's view model navigates back. */
data object ResetEvent : SerializableBase()
