/*
 * Serializable screen state holding the about rows, defaulting to SettingsViewModel.defaultItems.
 */
package app.settings2

import java.io.Serializable

data class SettingsViewState(
    val items: List<AboutItemViewModel> = SettingsViewModel.defaultItems,
) : Serializable
