// Stands in for Play services' measurement (analytics) service internals under a made-up name: its logger with one channel per level.
package app.tasks

import android.util.Log

class MeasurementLogger {
    class Channel(private val level: Int) {
        fun log(message: String) {
            Log.println(level, "FA", message)
        }

        fun log(message: String, vararg args: Any?) = log(message + args.joinToString(" ", " "))

        fun logWithValue(value: Any?, message: String) = log("$message $value")

        fun logWithArgs(message: String, first: Any?, second: Any?) = log("$message $first $second")

        fun logWithThreeArgs(message: String, first: Any?, second: Any?, third: Any?) = log("$message $first $second $third")
    }

    @JvmField val error = Channel(Log.ERROR)
    @JvmField val warning = Channel(Log.WARN)
    @JvmField val info = Channel(Log.INFO)
    @JvmField val debug = Channel(Log.DEBUG)
    @JvmField val verbose = Channel(Log.VERBOSE)
}
