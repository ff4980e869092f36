/*
 * Holds the settings screen state, passes analytics calls to a delegate, and writes a chosen style
 * into preferences and the desktop layout. applyPreferences stores icon shape, theme and scale,
 * turns the grid size into a desktop grid type, runs RefreshDesktopAction on the repository's io
 * dispatcher, and then replaces the wallpaper state. onClose is assigned by a caller and fired by
 * onAnimationComplete.
 */
package app.settings

import android.graphics.Color
import animation.PrefsRepository
import app.analytics.AnalyticsTracker
import app.state.LiveDataStore
import app.desktop.DesktopRepository
import app.desktop.RefreshDesktopAction
import app.desktop.model.DesktopGridType
import app.lib.ActiveState
import app.style.StyleUiModel
import app.wallpaper2.WallpaperState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.withContext

    class SettingsViewModel(
        val prefsRepository: PrefsRepository,
        val desktopRepository: DesktopRepository,
        val analyticsDelegate: AnalyticsTracker,
        savedState: SavedStateHandle,
    ) : ViewModel(), AnalyticsTracker {
        /**
         * Starts from SettingsViewState(false) and is backed by savedState.
         */
        val state: LiveDataStore<SettingsViewState> = LiveDataStore(
            SettingsViewState(false),
            savedState,
        )
        /**
         * Each tracking override passes its arguments unchanged to analyticsDelegate.
         */
        override fun trackEvent(name: String, params: Map<String, String>) {
            this.analyticsDelegate.trackEvent(name, params)
        }
        override fun trackScreenView(screenName: String, params: Map<String, String>) {
            this.analyticsDelegate.trackScreenView(screenName, params)
        }
        override fun trackElementTap(name: String, params: Map<String, String>) {
            this.analyticsDelegate.trackElementTap(name, params)
        }
        suspend fun applyPreferences(apps: List<Any?>, style: StyleUiModel) {
            val newIconShape = ActiveState.toIconShape(style.iconShape)
            this.prefsRepository.setIconShape(newIconShape)
            val newThemeOption = ActiveState.toThemeOption(style.theme)
            this.prefsRepository.setThemeOption(newThemeOption)
            val icon = ActiveState.toScaleOption(style.gridSize)
            this.prefsRepository.setScaleOption(icon)
            // Maps the selected style size to the desktop grid.
            val newGridType: DesktopGridType = when (style.gridSize.ordinal) {
                // Lower ordinals give larger grids, so ordinal 2 maps to THREE_BY_THREE; any
                // ordinal above 3 throws NoWhenBranchMatchedException.
                0 -> DesktopGridType.FIVE_BY_FIVE
                1 -> DesktopGridType.FOUR_BY_FOUR
                2 -> DesktopGridType.THREE_BY_THREE
                3 -> DesktopGridType.TWO_BY_TWO
                else -> throw NoWhenBranchMatchedException()
            }
            // Each app is cast to String inside this block, so a non-String entry throws
            // ClassCastException before the refresh starts.
            withContext(desktopRepository.dispatcherFactory.io) {
                RefreshDesktopAction(this@SettingsViewModel.desktopRepository, newGridType, apps.map { it as String })()
            }
            // This runs only after the desktop refresh has returned, and it replaces the wallpaper
            // state with a fixed one: black, 1.0f, 0.0f, 0.0f.
            this.prefsRepository.setWallpaperState(
                WallpaperState("", Color.BLACK, 1.0f, 0.0f, 0.0f)
            )
        }
        /**
         * This stays null until a caller assigns it, and while it is null onAnimationComplete does
         * nothing.
         */
        var onClose: (() -> Unit)? = null

        /** The final screen's animation has ended: the screen closes. */
        fun onAnimationComplete() {
            onClose?.invoke()
        }
    }
