package app.weather.viewmodel

import java.io.Serializable

/**
 * What the weather card shows; kept in the saved state, so every state is Serializable.
 */
sealed class ForecastState : Serializable
