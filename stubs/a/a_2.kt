// Stand-in for the Compose members of the R8-merged class a.a_2: rememberSaveable and a loading indicator. The stand-in has no saved
// instance state to restore from, so the value is made by init and kept while the inputs stay equal.
package a

object a_2 {
    /** rememberSaveable(inputs, saver, init, composer, changed, defaults) */
    @JvmStatic fun N(inputs: Array<*>, saver: Any?, init: Function0<*>, composer: Q.o, changed: Int, defaults: Int): Any? {
        var invalid = false
        for (input in inputs) invalid = composer.f(input) or invalid
        val cached = composer.H()
        if (!invalid && cached !== Q.k_2.a) return cached
        return init.invoke().also { composer.c0(it) }
    }

    /** The app's full-screen loading indicator (modifier, composer, changed, defaults): draws nothing. */
    @JvmStatic fun k(modifier: c0.o?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }

    /** TextUnit.isUnspecified: a packed text unit whose type bits are 0. */
    @JvmStatic fun H(unit: Long): Boolean = (unit and 0xff00000000L) == 0L
}
