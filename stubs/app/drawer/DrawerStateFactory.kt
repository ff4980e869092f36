// Stands in for a compiled Compose lambda under a made-up name: builds the app drawer's anchored
// draggable state (w.w_2) from its initial value, thresholds and animations.
package app.drawer

class DrawerStateFactory(
    private val initialValue: Any?,
    private val positionalThreshold: Function1<*, *>,
    private val velocityThreshold: Function0<*>,
    private val animationSpec: Any?,
    private val decaySpec: Any?,
) : () -> Any? {
    override fun invoke(): Any? = w.w_2(initialValue, null, null, positionalThreshold, animationSpec, decaySpec)
}
