/*
 * A time mark that holds a nanosecond reading taken relative to TimeMarkDefaults.origin. Readings
 * of Long.MAX_VALUE or Long.MIN_VALUE mark infinitely distant points. Finite cases go through
 * AppUtils.saturatingDiff, and infinite ones through AppUtils.infinityOfSign.
 */
package app.time

import app.util4.AppUtils

internal class LongTimeMark(
    private val reading: Long
) : TimeMark {

    override fun elapsedNow(): Duration {
        val now = System.nanoTime()

        // Subtracting the origin puts the current time on the same scale as the stored reading.
        val diff = now - TimeMarkDefaults.origin
        // A reading of Long.MAX_VALUE or Long.MIN_VALUE is saturated (infinite)
        return if (((reading - 1) or 1L) == Long.MAX_VALUE) {
            -AppUtils.infinityOfSign(reading)
        } else {
            AppUtils.saturatingDiff(diff, reading, DurationUnit.NANOSECONDS)
        }
    }

    /**
     * Any mark that is not a LongTimeMark is rejected with IllegalArgumentException.
     */
    override operator fun minus(other: TimeMark): Duration = if (other is LongTimeMark) {
        // An infinite other mark is checked first. Equal readings give zero; otherwise the negated
        // infinityOfSign of the other reading is returned.
        if (((other.reading - 1) or 1L) == Long.MAX_VALUE) {
            if (reading == other.reading) Duration.ZERO else -AppUtils.infinityOfSign(other.reading)
        } else if (((reading - 1) or 1L) == Long.MAX_VALUE) {
            AppUtils.infinityOfSign(reading)
        } else {
            AppUtils.saturatingDiff(reading, other.reading, DurationUnit.NANOSECONDS)
        }
    } else {
        throw IllegalArgumentException(
            "Subtracting or comparing time marks from different time sources is not possible: $this and $other")
    }

    override fun equals(other: Any?): Boolean =
        other is LongTimeMark && reading == other.reading

    override fun hashCode(): Int = reading.hashCode()

    override fun toString(): String = "ValueTimeMark(reading=$reading)"
}
