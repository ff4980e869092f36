/*
 * Drives the settings/about screen. State lives in a LiveDataStore seeded with a default
 * SettingsViewState and the SavedStateHandle. Row taps go to a CallbackRouter, and back taps go
 * out as an event on the bus. The class implements AnalyticsTracker by delegating to
 * analyticsDelegate, so passing this hands over both the view model and its tracker calls.
 */
package app.settings2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.core.flow.CallbackRouter
import app.navigation.routes.BackScreen
import app.intent.IntentLauncher
import app.navigation.routes.ScreenEventBus
import app.resources.ResourceProvider
import app.state.LiveDataStore

class SettingsViewModel(
    val navigationConductor: ScreenEventBus,
    val contextNavigator: IntentLauncher,
    val stringProvider: ResourceProvider,
    val analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {
    val state = LiveDataStore(
        initialViewState = SettingsViewState(),
        savedStateHandle = savedState,
    )

    /** A row's tap: tracked and its link opened, as the about row callback (route 16) does. */
    fun onItemClicked(item: AboutItemViewModel) {
        // A new router is built on every tap from 16 and this view model, then given the tapped
        // item.
        CallbackRouter(16, this).invoke(item)
    }

    fun onBackClicked() {
        // Emits the shared BackScreen.INSTANCE event; this method does nothing else itself.
        navigationConductor.sendEvent(BackScreen.INSTANCE)
    }

    companion object {
        /**
         * Shared default rows, in list order privacy policy then terms of service;
         * SettingsViewState uses this list as its default items.
         */
        val defaultItems = listOf(
            AboutItemViewModel(
                clickAnalyticsId = "PrivacyPolicy",
                titleRes = 2131755305,
                destinationUrlRes = 2131755306,
            ),
            AboutItemViewModel(
                clickAnalyticsId = "TermsOfService",
                titleRes = 2131755307,
                destinationUrlRes = 2131755308,
            ),
        )
    }
}
