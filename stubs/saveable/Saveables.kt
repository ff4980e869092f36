// Stands in for Compose's rememberSaveable under a made-up package: the value init gives, remembered
// until an input changes (the stand-in has no saved-instance state to restore from).
package saveable

object Saveables {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Function0<*>, composer: Q.o, changed: Int, defaults: Int): Any? {
        var invalid = false
        for (input in inputs) invalid = composer.f(input) or invalid
        val cached = composer.H()
        if (invalid || cached === Q.k_2.a) {
            val value = init.invoke()
            composer.c0(value)
            return value
        }
        return cached
    }
}
