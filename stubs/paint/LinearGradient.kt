// Stands in for Compose's LinearGradient brush under a made-up package: its colours, start and end
// offsets (packed) and tile mode; a plain value that draws nothing.
package paint

class LinearGradient(
    @JvmField val colors: List<Color>,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val tileMode: Int
) : j0.p_2()
