package app.weather.viewmodel

import app.weather2.WeatherCardUiModel

/**
 * State set when a StateHolder result arrives; carries the card to show.
 */
data class Loaded(val weather: WeatherCardUiModel) : ForecastState()
