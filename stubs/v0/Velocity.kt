// Stand-in for Compose UI's velocity tracking (package v0): a one-axis tracker (b_2) over the recent samples
// of a pointer, and addPointerInputChange (c_2.a), which feeds both axes of a tracker.
package v0

/** VelocityTracker1D: d holds the samples (time in ms, position) in a ring, e is the next slot. */
class b_2 {
    @JvmField val d = arrayOfNulls<Any?>(20)
    @JvmField var e = 0

    fun add(timeMillis: Long, position: Float) {
        d[e] = Sample(timeMillis, position)
        e = (e + 1) % d.size
    }

    /** calculateVelocity(maximumVelocity): units per second from the oldest to the newest sample, clamped. */
    fun b(maximumVelocity: Float): Float {
        val samples = d.filterIsInstance<Sample>().sortedBy { it.time }
        if (samples.size < 2) return 0f
        val first = samples.first()
        val last = samples.last()
        if (last.time == first.time) return 0f
        val velocity = (last.position - first.position) * 1000f / (last.time - first.time)
        return velocity.coerceIn(-maximumVelocity, maximumVelocity)
    }

    private class Sample(val time: Long, val position: Float)
}

object c_2 {
    /** addPointerInputChange(tracker, change): the change's position at its time, on both axes. */
    @JvmStatic fun a(tracker: B3.o, change: u0.t_2) {
        tracker.b.add(change.b, i0.unpackX(change.c))
        tracker.c.add(change.b, i0.unpackY(change.c))
        tracker.a = change.b
    }
}
