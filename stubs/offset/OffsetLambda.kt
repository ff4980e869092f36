// Stands in for an R8-merged lambda class (made-up name) in the role zoomBox gives it (kind 3): the zooming box's
// offset, 8 dp up at the start and none once the zoom is done.
package offset

import kotlin.math.roundToInt

class OffsetLambda(private val kind: Int, private val zoom: Q.Y0_2<*>) : Function1<W0.b_2, Long> {
    override fun invoke(density: W0.b_2): Long {
        check(kind == 3) { "No lambda for kind $kind" }
        val progress = (zoom.value as Number).toFloat()
        return W3.u0_2.g(0, (-8f * density.density * (1f - progress)).roundToInt())
    }
}
