package app.perf

import java.util.concurrent.ConcurrentHashMap

/** Measured start-up durations in milliseconds, by name. */
object Timings {
    @JvmField
    val timings = ConcurrentHashMap<String, Long>()
}
