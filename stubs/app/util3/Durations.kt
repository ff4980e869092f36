// Stands in for the Kotlin library's Double.toDuration under the package the compiled code imports
// it from; hands on to kotlin.time.
package app.util3

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as toKotlinDuration

fun Double.toDuration(unit: DurationUnit): Duration = toKotlinDuration(unit)
