// Stand-in for Compose foundation's fixed WindowInsets under the made-up name app.measure.E_2: no inset on any
// side (a scaffold's content insets when the content handles insets itself).
package app.measure

class E_2 : i0_2 {
    override fun a(density: W0.b_2, direction: W0.k_2): Int = 0
    override fun b(density: W0.b_2): Int = 0
    override fun c(density: W0.b_2, direction: W0.k_2): Int = 0
    override fun d(density: W0.b_2): Int = 0
}
