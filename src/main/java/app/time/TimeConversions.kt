/*
 * Converts durations between DurationUnit values through their java.util.concurrent TimeUnit.
 */
package app.time

internal inline fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // convert(1, ...) is 0 when the target unit is coarser, so the reverse factor divides instead.
    // For example, 1500 ms to seconds gives 1500 / 1000 = 1.5.
    val sourceToTarget = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
    if (sourceToTarget > 0) {
        return value * sourceToTarget
    }
    val targetToSource = sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    return value / targetToSource
}

/**
 * TimeUnit.convert truncates toward zero and saturates at the Long bounds.
 */
internal inline fun convertDurationUnit(
    value: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit,
): Long = targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

internal inline fun convertDurationUnitUnchecked(
    value: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit,
): Long = targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
