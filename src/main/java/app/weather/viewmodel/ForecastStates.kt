package app.weather.viewmodel

/** Before the first result arrives. */
data object Initial : ForecastState()

/** A refresh is under way. */
data object Loading : ForecastState()

/** The API had no forecast to give. */
data object Unavailable : ForecastState()

/** The request failed. */
data object Failed : ForecastState()
