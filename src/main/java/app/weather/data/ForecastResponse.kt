package app.weather.data

import kotlinx.serialization.Serializable

/** The weather API's answer: the current conditions where the device is, and the coming hours. */
@Serializable
data class ForecastResponse(
    val location: String,
    val temperature: Int,
    val condition: String,
    val description: String,
    val hourly: List<HourlyForecast> = emptyList(),
)

/** One hour of the forecast; timestamp in epoch milliseconds. */
@Serializable
data class HourlyForecast(
    val timestamp: Long,
    val temperature: Int,
    val condition: String,
)
