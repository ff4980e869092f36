// Stand-in for Compose foundation's PaddingValues under the made-up name app.measure.T_2: four dp values.
package app.measure

data class T_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    val start get() = a
    val top get() = b
    val end get() = c
    val bottom get() = d
    fun calculateTopPadding() = b
    fun calculateBottomPadding() = d
}

/** The content padding a scaffold hands its content, under the name its callers use. */
typealias ScrollState = T_2

/** PaddingValues under the other made-up name its callers use (app.measure.Q_2). */
typealias Q_2 = T_2
