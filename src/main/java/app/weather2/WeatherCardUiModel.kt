/*
 * Serializable weather card: location, Fahrenheit temperature, condition, and a forecast ArrayList
 * of Serializable entries.
 */
package app.weather2

import java.io.Serializable

data class WeatherCardUiModel(
    val locationName: String,
    val temperatureF: Int,
    val conditionDescription: String,
    val conditionUrl: String,
    val forecast: ArrayList<WeatherForecastUiState>,
) : Serializable
