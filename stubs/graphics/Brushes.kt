// Stand-in for Compose's brushes and shadow under the made-up package graphics: Brush is the j0 brush, with a
// solid colour brush, a shader brush (which makes the shader for a size) and the text shadow.
package graphics

typealias Brush = j0.p_2

/** A brush of one colour (packed). */
data class SolidColor(val value: Long) : j0.p_2()

/** A brush drawn by a shader made for the size it fills. */
abstract class ShaderBrush : j0.p_2() {
    abstract fun createShader(size: Long): android.graphics.Shader
}

/** Shadow: its colour (packed), offset (Offset packed) and blur radius. */
data class Shadow(val color: Long = j0.J_2.e(0xff000000L), val offset: Long = 0L, val blurRadius: Float = 0f) {
    companion object {
        @JvmField val None = Shadow()
    }
}
