package app.settings

import java.io.Serializable

/** The settings screen's state: whether its dialog is shown. */
data class SettingsViewState(
    val isDialogVisible: Boolean,
) : Serializable
