// Stands in for a compiled Compose lambda under a made-up name: kind 10 is the app drawer's velocity
// threshold, 125 dp a second in pixels at the captured density (the toolkit's default).
package app.flow2

class DensityAction(private val kind: Int, private val density: W0.b_2) : () -> Any? {
    override fun invoke(): Any? = density.C(125)
}
