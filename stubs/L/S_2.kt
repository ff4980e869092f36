// Stands in for Compose text's selection manager (obfuscated name): a updates the selection for a
// handle drag and gives its range (start high, end low); n sets the handle state.
package L

class S_2 {
    var handleState: Any? = null
    var range = 0L

    fun n(state: Any?) {
        handleState = state
    }

    companion object {
        @JvmStatic
        fun a(manager: S_2, coordinates: P0.A_2, position: Long, isStartHandle: Boolean, previous: Boolean, adjustment: B0.i1, fromTouch: Boolean): Long =
            manager.range
    }
}
