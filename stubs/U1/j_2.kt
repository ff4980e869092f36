// Stands in for an R8-merged settings transform (obfuscated name): d is its kind; p gives the
// default settings, expiring an hour from the clock's now; c gives a configuration's callback; i tells
// whether a class-path resource is kept (class files are not).
package U1

class j_2(@JvmField val d: Int) {
    /** The open-helper callback a configuration carries. */
    fun c(configuration: W5.i): Any? = configuration.r

    companion object {
        @JvmStatic
        fun p(clock: B4.e_2): b4.b_2 =
            b4.b_2(clock.now() + 3600 * 1000L, J2.l_2(8), b4.a_2(true, false, false), 10.0, 1.2, 60)

        @JvmStatic
        fun i(path: okio.Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
    }
}
