package app.weather.viewmodel

import app.network.StateHolder
import app.weather.data.ForecastResponse
import app.weather2.WeatherCardUiModel
import app.weather2.WeatherForecastUiState
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

object NotificationAction {
    /**
     * The card for a loaded forecast. Of the first six hours the last five are shown, each
     * labelled with its hour in the device's zone, e.g. "3 PM".
     */
    fun action(result: StateHolder<*>, scope: CoroutineScope): WeatherCardUiModel {
        val forecast = result.data as ForecastResponse
        val formatter = DateTimeFormatter.ofPattern("h a")
        val hours = forecast.hourly.take(6).takeLast(5).mapTo(ArrayList()) {
            val time = Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).format(formatter)
            WeatherForecastUiState(time, it.temperature, it.condition)
        }
        return WeatherCardUiModel(forecast.location, forecast.temperature, forecast.condition, forecast.description, hours)
    }
}
