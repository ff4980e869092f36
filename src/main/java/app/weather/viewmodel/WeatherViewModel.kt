/*
 * Exposes weather card state through a store backed by saved state, and handles card and refresh
 * clicks. Each load collects the repository fetch flow through AnalyticsCollector, which writes
 * every state change into events. loadJob tracks the current collection, so a refresh can cancel
 * it before starting a new one. Card clicks log a screen view and ask the navigator to launch an
 * external weather app, with a fallback.
 */
package app.weather.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.network.fetch
import app.state.LiveDataStore
import app.tracking.logScreenView
import app.ui.createDefaultMessageEntry
import app.weather.event.CardClick
import app.weather.event.RefreshClick
import app.weather.event.WeatherEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.web.ReferralManager
import search.web.YahooSearchLauncher
import weather.WeatherRepository

class WeatherViewModel(
    private val referralManager: ReferralManager,
    private val weatherRepository: WeatherRepository,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    /**
     * Starts at Initial. The first load passes refresh=false, so Loading never replaces Initial
     * before the first result arrives.
     */
    val events =
        LiveDataStore<ForecastState>(
            Initial,
            savedState
        )

    private var loadJob: Job? = null

    init {
        // Kept in loadJob so a later refresh can cancel this first load.
        loadJob = viewModelScope.launch {
            weatherRepository.networkDataSource.fetch {
                weatherRepository.fetchWeather()
            }.createDefaultMessageEntry(
                errorMessage = "Error loading weather"
            ).collect(AnalyticsCollector(this@WeatherViewModel, false, this@launch))
        }
    }

    fun handleEvent(event: WeatherEvent) {
        when (event) {
            is CardClick -> {
                logScreenView("WeatherCard")
                // This cast needs referralManager to be the search launcher type at runtime;
                // otherwise it throws ClassCastException.
                val searchLauncher = referralManager as YahooSearchLauncher
                searchLauncher.contextNavigator.launchApp("com.yahoo.mobile.client.android.weather") {
                    searchLauncher.openFallback()
                }
            }
            is RefreshClick -> {
                // On the first refresh this also cancels the load started in init.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    // Each click starts a new collection and cancels the earlier one, so only the
                    // latest load delivers results.
                    weatherRepository.networkDataSource.fetch {
                        weatherRepository.fetchWeather()
                    }.createDefaultMessageEntry(
                        errorMessage = "Error loading weather"
                    ).collect(AnalyticsCollector(this@WeatherViewModel, true, this@launch))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
