// Stand-in for Compose UI's ComposeUiNode setters (androidx.compose.ui.node), the same as A0.k_2.
package androidx.compose.ui.node

interface ComposeUiNode {
    companion object {
        val Constructor get() = A0.k_2.b
        val SetMeasurePolicy get() = A0.k_2.f
        val SetResolvedCompositionLocals get() = A0.k_2.e
        val SetCompositeKeyHash get() = A0.k_2.g
        val SetModifier get() = A0.k_2.d
    }
}
