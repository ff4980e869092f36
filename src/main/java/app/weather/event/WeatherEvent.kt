package app.weather.event

/** What the weather card reports to WeatherViewModel.handleEvent. */
sealed interface WeatherEvent

/** The card was tapped: open the weather app. */
data object CardClick : WeatherEvent

/** The refresh button was tapped: load the forecast again. */
data object RefreshClick : WeatherEvent
