/*
 * One serializable forecast entry: label, Fahrenheit temperature and condition URL.
 */
package app.weather2

import java.io.Serializable

data class WeatherForecastUiState(
    val label: String,
    val temperatureF: Int,
    val conditionUrl: String,
) : Serializable
