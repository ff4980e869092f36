/*
 * A time mark that holds a Double reading from an AbstractDoubleTimeSource plus an offset. Elapsed
 * time and differences turn reading gaps into Durations in the source's unit, then adjust them by
 * the offsets. Subtracting a mark from another source or type throws.
 */
package app.time

import kotlin.time.toDuration

internal class DoubleTimeMark(
    private val reading: Double,
    private val timeSource: AbstractDoubleTimeSource,
    private val offset: Duration
) : TimeMark {

    /**
     * The offset is subtracted, so a larger offset reports less elapsed time.
     */
    override fun elapsedNow(): Duration =
        (timeSource.read() - reading).toDuration(timeSource.unit) - offset

    override operator fun minus(other: TimeMark): Duration = if (other is DoubleTimeMark && timeSource == other.timeSource) {
        // Equal infinite offsets would make the offset difference undefined, so the result is
        // defined as zero.
        if (offset == other.offset && offset.isInfinite()) {
            Duration.ZERO
        } else {
            // Readings of 5.0 and 2.0 in milliseconds with offsets of 1ms and 0 give 3ms + 1ms =
            // 4ms.
            val delta = (reading - other.reading).toDuration(timeSource.unit)
            val deltaAdjusted = offset - other.offset
            delta + deltaAdjusted
        }
    } else {
        throw IllegalArgumentException(
            "Subtracting or comparing time marks from different time sources is not possible: $this and $other")
    }

    /**
     * Equality goes through minus, so marks with different readings but compensating offsets
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is DoubleTimeMark && timeSource == other.timeSource && (this - other) == Duration.ZERO

    override fun hashCode(): Int = (reading.toDuration(timeSource.unit) + offset).hashCode()

    override fun toString(): String = "DoubleTimeMark($reading${timeSource.unit.shortName()})"
}
