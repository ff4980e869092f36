package app.settings.ui

import java.io.Serializable

/**
 * The settings column's state: the labels of all [entries], those of them that are [selected], the
 * [extraEntries] listed under the second heading, and whether the entries left unselected are shown.
 */
data class SettingsScreenState(
    val selected: List<String>,
    val entries: List<String>,
    val extraEntries: List<String>,
    val isVisible: Boolean,
) : Serializable
