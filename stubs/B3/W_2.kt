// Stands in for Play services' measurement log (obfuscated name): channels C (verbose), u (warning)
// and x (error) and the level check J.
package B3

import android.util.Log as AndroidLog

class W_2 {
    class Channel(val priority: Int) {
        fun f(value: Any?, message: String) = write("$message: $value")

        fun g(message: String) = write(message)

        fun h(message: String, a: Any?, b: Any?) = write("$message: $a, $b")

        fun i(message: String, a: Any?, b: Any?, c: Any?) = write("$message: $a, $b, $c")

        private fun write(text: String) {
            AndroidLog.println(priority, "FA", text)
        }
    }

    @JvmField val C = Channel(AndroidLog.VERBOSE)
    @JvmField val u = Channel(AndroidLog.WARN)
    @JvmField val x = Channel(AndroidLog.ERROR)

    fun J(level: Int): Boolean = AndroidLog.isLoggable("FA", level)
}
