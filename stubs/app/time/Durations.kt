// Stands in for the Kotlin time types that the compiled app.time classes name from their own package:
// the served kotlin.time Duration and DurationUnit, with the unit helpers the library keeps internal.
package app.time

import java.util.concurrent.TimeUnit
import kotlin.time.toTimeUnit

typealias Duration = kotlin.time.Duration

typealias DurationUnit = kotlin.time.DurationUnit

val DurationUnit.timeUnit: TimeUnit
    get() = toTimeUnit()

fun DurationUnit.shortName(): String = when (this) {
    DurationUnit.NANOSECONDS -> "ns"
    DurationUnit.MICROSECONDS -> "us"
    DurationUnit.MILLISECONDS -> "ms"
    DurationUnit.SECONDS -> "s"
    DurationUnit.MINUTES -> "m"
    DurationUnit.HOURS -> "h"
    DurationUnit.DAYS -> "d"
}
