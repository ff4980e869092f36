// Stand-in for kotlin.time.Duration's compiled compareTo under the made-up name app.ui.DurationOps: the second
// duration comes as its raw packed value (nanoseconds, or milliseconds when the low bit is set), as compiled code
// passes Duration.ZERO (0L).
package app.ui

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

object DurationOps {
    @JvmStatic fun compare(duration: Duration, otherRaw: Long): Int =
        duration.compareTo(if (otherRaw and 1L == 0L) (otherRaw shr 1).nanoseconds else (otherRaw shr 1).milliseconds)
}
