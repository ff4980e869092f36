// Stands in for the standard library's duration-unit conversions (kotlin.time internals) under a
// made-up name; durations here are the raw encoded Longs (nanoseconds << 1, or milliseconds << 1 | 1).
package timing

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object DurationConversions {
    @JvmStatic
    fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val ratio = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        if (ratio > 0) return value * ratio
        return value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /** The value in [targetUnit] (milliseconds), clamped to ±(2^62 - 1) and encoded as a millisecond duration. */
    @JvmStatic
    fun convertOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        val converted = convertLong(value, sourceUnit, targetUnit)
        val clamped = converted.coerceIn(-4611686018427387903L, 4611686018427387903L)
        return (clamped shl 1) + 1
    }

    @JvmStatic
    fun toTimeUnit(unit: DurationUnit): TimeUnit = unit.toTimeUnit()
}
