// Stand-in for Compose UI's density conversion in compiled form (with(LocalDensity.current) { px.toDp() }), under
// the made-up name app.density.DensityConversions.
package app.density

object DensityConversions {
    /** [px] pixels in dp, at the composition's density. */
    @JvmStatic fun pxToDp(px: Int, composer: Q.o): Float = (composer.k(B0.B0_2.f) as W0.b_2).y0(px)
}
