package app.settings

import app.navigation.routes.Screen

/** A row of the settings list: tapping it logs [analyticsId] and opens [destination]. */
data class SettingsItem(
    val analyticsId: String,
    val destination: Screen,
)
