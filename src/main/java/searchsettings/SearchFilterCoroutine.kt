/*
 * Ranks the view model's settings entries against the typed text and stores at most three matches
 * in its search state.
 */
package searchsettings

import app.gallery.ui.StateMapper
import app.tasks.ThreadNameComparator
import settings.intents.SettingsEntry

internal fun searchFilterCoroutine(searchSettingsViewModel: SearchSettingsViewModel, newText: String) {
    // Blank or whitespace-only text matches nothing, so the stored list is emptied.
    val matches = if (newText.isBlank()) {
        emptyList<SettingsEntry>()
    } else {
        val settingItems = searchSettingsViewModel.currentState as Iterable<SettingsEntry>

        // Ranking: title prefix first, then title substring, then summary substring
        val titleMatches =
            settingItems.filter { settingsItem -> settingsItem.title.startsWith(newText) }
        val titleContains = settingItems.filterNot {
            titleMatches.contains(it)
        }.filter {
            it.title.contains(
                newText,
                ignoreCase = true
            )
        }
        // Excluding earlier tiers puts each entry in exactly one tier; for example, with the query
        // "Wi", the title "Wi-Fi" lands only in titleMatches.
        val descriptionMatches = settingItems.filterNot {
            titleMatches.contains(
                it
            )
        }.filterNot {
            titleContains.contains(
                it
            )
        }.filter { it.summary?.contains(newText, true) == true }
        titleMatches + titleContains + descriptionMatches
    }
    // take(3) runs before sorting, so the tier ranking picks which three are kept, and the
    // comparator only reorders those.
    val matchingItems = matches.take(3).sortedWith(ThreadNameComparator(5))
    searchSettingsViewModel.searchSettingsState
        .updateState(StateMapper(4, matchingItems))
}
