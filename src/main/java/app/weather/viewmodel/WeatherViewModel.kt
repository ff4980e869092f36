package app.weather.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.db.DesktopStore2
import app.result.NetworkDataSource
import app.tracking.logScreenView
import app.ui.ComposeSupport
import app.util4.AppUtils
import app.weather.data.WeatherRepository
import app.weather.event.CardClick
import app.weather.event.RefreshClick
import kotlinx.coroutines.launch
import search.web.ReferralManager
import search.web.YahooSearchLauncher

class WeatherViewModel(
    private val referralManager: ReferralManager,
    private val weatherRepository: WeatherRepository,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    /**
     * Starts at Initial; savedState is passed straight through to the store.
     */
    val events =
        DesktopStore2<ForecastState, AppUtils>(
            Initial,
            savedState
        )

    init {
        // Initial load on creation, with refresh false: the state stays Initial through AppContext
        // results and changes only on a later result.
        viewModelScope.launch {
            ComposeSupport.createDefaultMessageEntry(
                NetworkDataSource.fetch(weatherRepository.api) {
                    weatherRepository.fetchWeather()
                },
                errorMessage = "Error loading weather"
            ).collect(AnalyticsCollector(this@WeatherViewModel, false, this@launch))
        }
    }

    fun handleEvent(event: AppUtils) {
        when (event) {
            is CardClick -> {
                logScreenView("WeatherCard")
                // The cast throws ClassCastException if referralManager is any other
                // ReferralManager.
                val searchLauncher = referralManager as YahooSearchLauncher
                searchLauncher.appLauncher.launchBrowser("com.yahoo.mobile.client.android.weather") {
                    searchLauncher.openFallback()
                }
            }
            is RefreshClick -> viewModelScope.launch {
                // Each click starts a new collection and earlier ones keep running, so results
                // from several loads may interleave.
                ComposeSupport.createDefaultMessageEntry(
                    NetworkDataSource.fetch(weatherRepository.api) {
                        weatherRepository.fetchWeather()
                    },
                    errorMessage = "Error loading weather"
                ).collect(AnalyticsCollector(this@WeatherViewModel, true, this@launch))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
