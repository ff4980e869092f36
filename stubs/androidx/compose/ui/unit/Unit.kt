// Stand-in for Compose UI's unit names (androidx.compose.ui.unit): the boxes of W0.
package androidx.compose.ui.unit

typealias Dp = W0.e_2
typealias IntSize = W0.j_2
typealias IntOffset = W0.h_2
typealias Density = W0.b_2
typealias LayoutDirection = W0.k_2

val Int.dp: Dp get() = W0.e_2(toFloat())
val Float.dp: Dp get() = W0.e_2(this)
val Double.dp: Dp get() = W0.e_2(toFloat())
