// Stands in for the animation library's gradient colour (obfuscated H2.c_2): colour stops at the positions a.
package H2

class c_2(@JvmField val a: FloatArray, @JvmField val b: IntArray) {
    /** The same gradient with stops at [positions], each colour read off this gradient at that position. */
    fun a(positions: FloatArray): c_2 = c_2(positions, IntArray(positions.size) { colorAt(positions[it]) })

    private fun colorAt(position: Float): Int {
        if (a.isEmpty()) return 0
        if (position <= a[0]) return b[0]
        for (i in 1 until a.size) {
            if (position <= a[i]) {
                val fraction = (position - a[i - 1]) / (a[i] - a[i - 1])
                return android.animation.ArgbEvaluator().evaluate(fraction, b[i - 1], b[i]) as Int
            }
        }
        return b[b.size - 1]
    }
}
