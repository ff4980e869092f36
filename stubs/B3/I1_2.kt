// Stands in for Play services' measurement session manager (obfuscated name): its prefs (z), log
// (h), event logger (C) and service (e); B and I check it is ready.
package B3

import android.os.Bundle

class I1_2(@JvmField val e: Any?) {
    class Flag {
        private var value = false

        fun a(v: Boolean) {
            value = v
        }

        fun b(): Boolean = value
    }

    class LongPref {
        var value = 0L

        fun b(v: Long) {
            value = v
        }
    }

    class StringPref(var value: String? = null) {
        fun f(): String? = value
    }

    /** Session prefs: F(now) tells whether the session timed out (30 minutes since the last activity). */
    class Prefs {
        @JvmField val B = Flag()
        @JvmField val F = LongPref()
        @JvmField val G = LongPref()
        @JvmField val L = StringPref()

        fun F(now: Long): Boolean = now - F.value > 30 * 60 * 1000L
    }

    class Events {
        val logged = ArrayList<Pair<String, Any?>>()

        fun J(timeMillis: Long, value: Long, origin: String, name: String) {
            logged.add(name to value)
        }

        fun I(timeMillis: Long, params: Bundle, origin: String, name: String) {
            logged.add(name to params)
        }
    }

    private val prefs = Prefs()
    private val log = W_2()
    private val events = Events()

    fun B() {}

    fun I() {}

    fun z(): Prefs = prefs

    fun h(): W_2 = log

    fun C(): Events = events
}
