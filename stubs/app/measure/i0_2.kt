// Stand-in for Compose foundation's WindowInsets interface under the made-up name app.measure.i0_2: the inset of
// each side in pixels (a left, b top, c right, d bottom). The WindowInsets stand-in implements it.
package app.measure

interface i0_2 {
    fun a(density: W0.b_2, direction: W0.k_2): Int
    fun b(density: W0.b_2): Int
    fun c(density: W0.b_2, direction: W0.k_2): Int
    fun d(density: W0.b_2): Int
}
