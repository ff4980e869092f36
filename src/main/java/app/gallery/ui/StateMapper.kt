package app.gallery.ui

import android.net.Uri
import app.onboarding.ui.OnboardingStagesViewState
import app.contacts.search.SearchContactsViewState
import searchsettings.SearchSettingsViewState
import search.SearchTrendingViewState
import app.wallpaper3.WallpaperViewState

/** State transformation function; [kind] selects which view state is updated with [items]. */
class StateMapper(private val kind: Int, private val items: List<Any?>) :
    (Any?) -> Any? {
    /**
     * A state of the wrong type for kind throws ClassCastException. Casts on items are unchecked,
     * so a bad element type only fails when it is used.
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

        1 -> (state as OnboardingStagesViewState).copy(selectedPermissions = items)
        2 -> (state as OnboardingStagesViewState).copy(selectedApps = items)
        3 -> (state as SearchContactsViewState).copy(
            allContacts = items as List<app.contacts.ui.ContactUiModel?>,
        )

        4 -> (state as SearchSettingsViewState).let { s ->
            val isVisible = items.isNotEmpty()
            s.copy(matchingItems = items, isVisible = isVisible)
        }

        5 -> (state as SearchTrendingViewState).copy(
            trendingItems = items as List<app.search.ui.composables.TrendingItemUiModel?>,
        )

        else -> (state as WallpaperViewState).copy(
            userPhotoUris = (items as List<Uri>).map { it.toString() },
        )
    }
}
