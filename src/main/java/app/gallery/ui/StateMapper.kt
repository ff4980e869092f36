/*
 * Applies a loaded list to one screen state: the constructor fixes a kind number and the items,
 * and each call casts the given state to the type that kind selects and returns a copy holding the
 * items. Kinds 0 to 5 pick fixed state types, and any other number falls through to the wallpaper
 * state.
 */
package app.gallery.ui

import android.net.Uri
import app.onboarding.ui.OnboardingStagesViewState
import app.contacts.search.SearchContactsViewState
import searchsettings.SearchSettingsViewState
import search.SearchTrendingViewState
import app.wallpaper3.WallpaperViewState

/** State transformation function; [kind] selects which view state is updated with [items]. */
@Suppress("UNCHECKED_CAST")
class StateMapper(private val kind: Int, private val items: List<Any?>) :
    (Any?) -> Any? {
    /**
     * A state of the wrong type makes the cast throw ClassCastException, while the list casts are
     * unchecked, so a wrong element type shows only when an element is read.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as WidgetDrawerViewState).let { s ->
            // Preserve expand/collapse state
            val expandedMap = s.groups.associate { it.packageName to it.isExpanded }
            s.copy(
                groups = (items as List<app.widgets.ui.WidgetGroupUiModel>).map {
                    it.copy(isExpanded = expandedMap[it.packageName] ?: false)
                },
            )
        }

        1 -> (state as OnboardingStagesViewState).copy(selectedPermissions = items as List<app.onboarding3.AppSelection>)
        2 -> (state as OnboardingStagesViewState).copy(selectedApps = items as List<Any>)
        3 -> (state as SearchContactsViewState).copy(
            contacts = items as List<app.contacts.search.SearchContactsItem>,
        )

        // An empty match list sets isVisible to false.
        4 -> (state as SearchSettingsViewState).let { s ->
            val isVisible = items.isNotEmpty()
            s.copy(matchingItems = items as List<settings.intents.SettingsEntry>, isVisible = isVisible)
        }

        5 -> (state as SearchTrendingViewState).copy(
            trendingItems = items as List<search.Trending>,
        )

        else -> (state as WallpaperViewState).copy(
            userPhotoUris = (items as List<Uri>).map { it.toString() },
        )
    }
}
