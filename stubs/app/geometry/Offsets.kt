// Stand-in for Compose UI's Offset.isValid under a made-up name (app.geometry.Offsets): neither coordinate is NaN.
package app.geometry

object Offsets {
    @JvmStatic fun isValid(offset: Long): Boolean =
        !Float.fromBits((offset shr 32).toInt()).isNaN() && !Float.fromBits(offset.toInt()).isNaN()
}
