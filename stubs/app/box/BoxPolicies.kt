// Stand-in for Compose foundation's Box measure policies under the made-up name app.box.BoxPolicies.
package app.box

object BoxPolicies {
    @JvmField val emptyBox = z.o.e(c0.b_2.d, false)
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = z.o.e(alignment, propagateMinConstraints)
    /** The childless Box(modifier). */
    @JvmStatic fun emptyBox(modifier: c0.o, composer: Q.o, changed: Int) = z.o.a(modifier, composer, changed)
}
