// Stand-in for Compose UI's node setters under the made-up name app.layout.NodeSetters (the same as A0.k_2).
package app.layout

object NodeSetters {
    @JvmField val factory = A0.k_2.b
    @JvmField val setMeasurePolicy = A0.k_2.f
    @JvmField val setLocals = A0.k_2.e
    @JvmField val setKeyHash = A0.k_2.g
    @JvmField val setModifier = A0.k_2.d
}
