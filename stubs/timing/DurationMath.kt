// Stands in for kotlin.time.Duration's plus and unaryMinus on the raw encoded value (nanoseconds << 1,
// or milliseconds << 1 | 1) under a made-up name; hands on to kotlin.time.Duration.
package timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

object DurationMath {
    private const val MAX_NANOS = 4611686018426999999L

    private fun decode(raw: Long): Duration =
        if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    private fun encode(duration: Duration): Long {
        if (duration.isInfinite()) return if (duration.isPositive()) Long.MAX_VALUE else Long.MIN_VALUE
        val nanos = duration.inWholeNanoseconds
        return if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else (duration.inWholeMilliseconds shl 1) + 1
    }

    @JvmStatic
    fun plus(first: Long, second: Long): Long = encode(decode(first) + decode(second))

    @JvmStatic
    fun negate(value: Long): Long = encode(-decode(value))
}
