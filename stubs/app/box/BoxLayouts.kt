// Stand-in for Compose foundation's compiled Box and Spacer under the made-up name app.box.BoxLayouts; hands on
// to the z package's.
package app.box

object BoxLayouts {
    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Q.o, modifier: c0.o) = z.d_2.b(composer, modifier)
}
