package app.theme

/** The Material colour scheme the app's theme hands to MaterialTheme. */
class ThemeColors(@JvmField val scheme: N.W_2)
