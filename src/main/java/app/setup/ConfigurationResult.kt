package app.setup

import app.widget3.DesktopState

/** The configure activity came back with RESULT_OK. */
object ConfigurationGranted : DesktopState()

/** The user left the configure activity without confirming. */
object ConfigurationDenied : DesktopState()
