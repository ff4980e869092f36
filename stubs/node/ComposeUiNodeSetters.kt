// Stand-in for Compose UI's node setters under the made-up name node.ComposeUiNodeSetters (the same as A0.k_2).
package node

object ComposeUiNodeSetters {
    @JvmField val Constructor = A0.k_2.b
    @JvmField val SetMeasurePolicy = A0.k_2.f
    @JvmField val SetCompositionLocalMap = A0.k_2.e
    @JvmField val SetCompositeKeyHash = A0.k_2.g
    @JvmField val SetModifier = A0.k_2.d
}
