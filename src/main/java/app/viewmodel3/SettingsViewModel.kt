package app.viewmodel3

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.navigation.routes.BackScreen
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SettingsAboutScreen
import app.navigation.routes.SettingsHomeStyleScreen
import app.navigation.routes.Wallpaper
import app.state.LiveDataStore
import com.yahoo.launcher.R
import java.io.Serializable

/**
 * The settings route's view model: its rows open the wallpaper, home style and about routes, and
 * back leaves the route. Every AnalyticsTracker call is forwarded to analyticsDelegate.
 */
class SettingsViewModel(
    val navigationConductor: ScreenEventBus,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    val state = LiveDataStore(SettingsViewState(), savedState)

    fun onItemClicked(item: SettingsItemViewModel) {
        trackElementTap(item.clickAnalyticsId, emptyMap())
        navigationConductor.sendEvent(
            when (item.clickAnalyticsId) {
                WALLPAPER -> Wallpaper()
                HOME_STYLE -> SettingsHomeStyleScreen.INSTANCE
                else -> SettingsAboutScreen.INSTANCE
            }
        )
    }

    fun onBackClicked() {
        navigationConductor.sendEvent(BackScreen.INSTANCE)
    }

    /** One settings row: its title and summary, and the id its click is tracked and routed by. */
    data class SettingsItemViewModel(
        val clickAnalyticsId: String,
        @StringRes val titleRes: Int,
        @StringRes val summaryRes: Int,
    ) : Serializable

    companion object {
        private const val WALLPAPER = "Wallpaper"
        private const val HOME_STYLE = "HomeStyle"

        /** SettingsViewState's rows, in this order. */
        val defaultItems = listOf(
            SettingsItemViewModel(WALLPAPER, R.string.settings_wallpaper_title, R.string.settings_wallpaper_summary),
            SettingsItemViewModel(HOME_STYLE, R.string.settings_home_style_title, R.string.settings_home_style_summary),
            SettingsItemViewModel("About", R.string.settings_about_title, R.string.settings_about_summary),
        )
    }
}
