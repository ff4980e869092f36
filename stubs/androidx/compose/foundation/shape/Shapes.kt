// Stand-in for Compose foundation's shapes (androidx.compose.foundation.shape): corner sizes held as values.
package androidx.compose.foundation.shape

/**
 * Percent is stored as a raw corner size, unlike Compose's size-relative percent.
 */
data class RoundedCornerShape(val topStart: Float, val topEnd: Float, val bottomEnd: Float, val bottomStart: Float) : j0.P_2 {
    constructor(size: W0.e_2) : this(size.d, size.d, size.d, size.d)
    constructor(percent: Int) : this(percent.toFloat(), percent.toFloat(), percent.toFloat(), percent.toFloat())
    constructor(topStart: W0.e_2 = W0.e_2(0f), topEnd: W0.e_2 = W0.e_2(0f), bottomEnd: W0.e_2 = W0.e_2(0f), bottomStart: W0.e_2 = W0.e_2(0f)) :
        this(topStart.d, topEnd.d, bottomEnd.d, bottomStart.d)
}

val CircleShape = RoundedCornerShape(50)
