// Stand-in for Compose UI's graphics names (androidx.compose.ui.graphics): the values of j0.
package androidx.compose.ui.graphics

typealias Color = j0.r_2
typealias Shape = j0.P_2
typealias Brush = j0.p_2
typealias ImageBitmap = j0.e_2

fun Color(argb: Int): Color = j0.r_2(j0.J_2.d(argb))
/** Color(red, green, blue, alpha) in sRGB. */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun channel(value: Float) = (value.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return j0.r_2(j0.J_2.e(((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)).toLong() and 0xffffffffL))
}
val Color.red: Float get() = graphics.ColorChannels.red(a)
val Color.green: Float get() = graphics.ColorChannels.green(a)
val Color.blue: Float get() = graphics.ColorChannels.blue(a)
val Color.alpha: Float get() = graphics.ColorChannels.alpha(a)
/** Color(value): the packed colour itself. */
fun Color(value: ULong): Color = j0.r_2(value.toLong())
fun Color.toArgb(): Int = j0.r_2.g(a)
fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = a

val RectangleShape: Shape get() = j0.RectangleShape

/** GraphicsLayerScope: the layer values a block sets. */
interface GraphicsLayerScope {
    var alpha: Float
    var scaleX: Float
    var scaleY: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var clip: Boolean
    var shape: Shape
    var transformOrigin: TransformOrigin
}

data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float)

fun c0.o.graphicsLayer(block: GraphicsLayerScope.() -> Unit): c0.o = e(c0.Element("graphicsLayer", block))
fun c0.o.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f, clip: Boolean = false,
                       shape: Shape = j0.RectangleShape): c0.o = e(c0.Element("graphicsLayer", alpha, scaleX, scaleY, clip, shape))

/** takeOrElse: this colour, or [block]'s when this one is Unspecified. */
inline fun Color.takeOrElse(block: () -> Color): Color = if (a != j0.r_2.g) this else block()
