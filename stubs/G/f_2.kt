// Stands in for Compose's RoundedCornerShape (G.e_2) and the factories in RoundedCornerShapeKt
// (G.f_2) under their obfuscated names: corners rounded by a size, or by a percent of the shorter side.
package G

data class e_2(val size: Float, val percent: Int?) : j0.P_2

object f_2 {
    /** CircleShape: every corner at 50 percent. */
    @JvmField val a = e_2(0f, 50)

    @JvmStatic fun a(size: Float) = e_2(size, null)

    @JvmStatic fun a(percent: Int) = e_2(0f, percent)
}
