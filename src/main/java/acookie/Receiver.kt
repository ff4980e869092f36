package acookie

/** Hears the set of cookie names that changed. */
interface Receiver {
    fun onReceive(set: Set<*>)
}
