// Stands in for Compose's rememberSplineBasedDecay under a made-up name: a decay spec for the current
// density (equal specs for equal densities, so a remembered fling survives recomposition).
package decay

object DecaySpecs {
    @JvmStatic
    fun rememberSplineDecay(composer: Q.o): SplineDecay =
        SplineDecay(android.content.res.Resources.getSystem().displayMetrics.density)
}
