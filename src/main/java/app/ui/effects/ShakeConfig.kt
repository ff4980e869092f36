package app.ui.effects

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * How a tapped preview shakes: it swings by [amplitude] every [stepMillis], rotated by
 * [rotationFactor], for [duration]; below [threshold] of the progress the swing is scaled down.
 */
data class ShakeConfig(
    val amplitude: Float = 4f,
    val stepMillis: Int = 50,
    val duration: Duration = 600.milliseconds,
    val threshold: Float = 0.2f,
    val rotationFactor: Float = 2f,
)
