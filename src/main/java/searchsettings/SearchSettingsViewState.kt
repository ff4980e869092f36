/*
 * View state holding the matched setting entries and a visibility flag, Serializable so it can be
 * stored in a SavedStateHandle.
 */
package searchsettings

import java.io.Serializable
import settings.intents.SettingsEntry

data class SearchSettingsViewState(
    val matchingItems: List<SettingsEntry>,
    val isVisible: Boolean, ) : Serializable {

    /**
     * It hashes both fields, so states that the generated equals treats as equal hash alike.
     */
    override fun hashCode(): Int = isVisible.hashCode() * 31 + matchingItems.hashCode()

    override fun toString(): String =
        "SearchSettingsViewState(isVisible=$isVisible, matchingItems=$matchingItems)"
}
