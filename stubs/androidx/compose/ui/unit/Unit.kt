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

/** TextUnit in sp (packed as the compiled code packs it). */
val Int.sp: Long get() = W0.m_2.a(toFloat(), 4294967296L)
val Float.sp: Long get() = W0.m_2.a(this, 4294967296L)
fun IntSize.toSize(): i0.e_2 = i0.e_2(width.toFloat(), height.toFloat())
