package weather

import app.weather.data.ForecastResponse
import retrofit2.Response
import retrofit2.http.GET

interface WeatherApi {
    /** The forecast for the device's location. */
    @GET("/weather")
    suspend fun fetchForecast(): Response<ForecastResponse>
}
