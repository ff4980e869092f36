// Stands in for Compose's RoundedCornerShape (G.e_2), its CornerSize (G.c_2) and the factories in RoundedCornerShapeKt
// (G.f_2) under their obfuscated names: corners rounded by a size, or by a percent of the shorter side.
package G

data class e_2(val size: Float, val percent: Int?) : j0.P_2 {
    /** The corner sizes in dp: top start, top end, bottom end, bottom start (all [size] unless given one by one). */
    var corners: List<Float> = List(4) { size }
        private set

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) */
    constructor(topStart: c_2, topEnd: c_2, bottomEnd: c_2, bottomStart: c_2) : this(topStart.size, null) {
        corners = listOf(topStart.size, topEnd.size, bottomEnd.size, bottomStart.size)
    }
}

/** CornerSize in dp (G.c_2). */
data class c_2(val size: Float)

object f_2 {
    /** CircleShape: every corner at 50 percent. */
    @JvmField val a = e_2(0f, 50)

    @JvmStatic fun a(size: Float) = e_2(size, null)

    @JvmStatic fun a(percent: Int) = e_2(0f, percent)
}
