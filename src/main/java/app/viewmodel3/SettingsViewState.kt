package app.viewmodel3

import java.io.Serializable

/** The settings screen's rows; a no-argument instance lists SettingsViewModel.defaultItems. */
data class SettingsViewState(
    val items: List<SettingsViewModel.SettingsItemViewModel> = SettingsViewModel.defaultItems,
) : Serializable
