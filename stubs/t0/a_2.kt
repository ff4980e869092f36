// Stand-in for Compose UI's NestedScrollConnection under its obfuscated name (t0.a_2): what a connection takes from
// a nested scroll before and after its child. Offsets and velocities are packed longs; the fling calls are
// suspending (continuation last) and give a boxed velocity (W0.o). The stand-in renderer dispatches no scrolls.
package t0

interface a_2 {
    /** onPreScroll(available, source): the part of the scroll consumed before the child. */
    fun q(available: Long, source: Int): Long

    /** onPreFling(available): the part of the fling velocity consumed before the child. */
    fun w0(available: Long, continuation: b8.a_2): Any?

    /** onPostFling(consumed, available): the part of the left-over velocity consumed after the child. */
    fun f0(consumed: Long, available: Long, continuation: b8.a_2): Any?
}
