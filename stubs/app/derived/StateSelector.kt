// Stands in for the Compose compiler's derivedStateOf calculations of BaseEncoder.DrawerLayout (made-up names of
// R8-merged lambdas): StateSelector reads the drawer state's settled value, StateMapper the drawer's open progress.
package app.derived

class StateSelector(
    private val kind: Int,
    private val state: w.w_2?
) : Function0<Any?> {
    /** Kind 11: the value the drawer rests at (null without a state). */
    override fun invoke(): Any? = state?.currentValue
}

class StateMapper(
    private val source: Q.Y0_2<*>,
    private val kind: Int
) : Function0<Float> {
    /** Kind 1: the source fraction kept within 0 to 1. */
    override fun invoke(): Float = (source.value as Number).toFloat().coerceIn(0f, 1f)
}
