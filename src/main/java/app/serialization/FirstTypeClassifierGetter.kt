package app.serialization

/**
 * Returns the classifier of the first type in [types].
 */
class FirstTypeClassifierGetter(private val `kind`: Int, private val `types`: List<r8.v_2>) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Throws on an empty list; both kinds read the same value.
            0 -> return types[0].classifier
            else -> return types[0].classifier
        }
    }

}
