package weather

import app.network.NetworkDataSource
import app.weather.data.ForecastResponse

/** The weather card's source: the network data source and the weather API. */
class WeatherRepository(
    val networkDataSource: NetworkDataSource,
    val api: WeatherApi,
) {
    /** The forecast, or null when the API answers with an error. */
    suspend fun fetchWeather(): ForecastResponse? = api.fetchForecast().body()
}
