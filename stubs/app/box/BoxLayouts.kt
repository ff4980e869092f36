// Stand-in for Compose foundation's compiled Box and Spacer under the made-up name app.box.BoxLayouts; hands on
// to the z package's.
package app.box

object BoxLayouts {
    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Q.o, modifier: c0.o) = z.d_2.b(composer, modifier)
    /** Box(modifier, contentAlignment, propagateMinConstraints, content) with its defaults mask: the content runs
     *  in a node group, with the box scope as its receiver. */
    @JvmStatic fun box(modifier: c0.o, contentAlignment: Any?, propagateMinConstraints: Boolean, content: Any?, composer: Q.o,
                       changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer, z.u_2.a)
        composer.p(true)
    }
}
