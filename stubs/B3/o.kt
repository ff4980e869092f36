// Stand-in for Compose UI's VelocityTracker (obfuscated B3.o): a the last event's time, b and c the trackers
// of the x and y axes.
package B3

class o {
    @JvmField var a = 0L
    @JvmField val b = v0.b_2()
    @JvmField val c = v0.b_2()
}
