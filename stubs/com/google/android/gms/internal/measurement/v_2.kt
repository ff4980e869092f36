// Stands in for Play services' event-editing engine under its shrunk name: b runs it on an event
// (true when applied), c is its state (current and original event, events it created). This one
// applies no rules: it keeps the event as it is.
package com.google.android.gms.internal.measurement

class v_2 {
    class State {
        @JvmField var current: Any? = null
        @JvmField var original: Any? = null
        @JvmField val createdEvents = ArrayList<Any?>()
    }

    @JvmField val c = State()

    fun b(event: c_2): Boolean {
        c.current = event
        c.original = event
        return true
    }
}
