// Stand-in for Compose UI's graphics types (obfuscated package j0): Color as a packed ARGB Long and its box,
// shapes, brushes, shadows, bitmaps; plain values that draw nothing.
package j0

/** Color (boxed): [a] holds the colour, ARGB in the high 32 bits (sRGB). */
data class r_2(@JvmField val a: Long) {
    /** value: the packed colour, as source-form callers read it. */
    val value: Long get() = a
    /** copy(alpha = ...) */
    fun copy(alpha: Float): r_2 = r_2(b(a, alpha))
    /** The sRGB channels, as source-form callers read them. */
    val red: Float get() = graphics.ColorChannels.red(a)
    val green: Float get() = graphics.ColorChannels.green(a)
    val blue: Float get() = graphics.ColorChannels.blue(a)
    companion object {
        /** Transparent */
        @JvmField val h = 0L
        /** Unspecified */
        @JvmField val g = 16L
        /** Black */
        @JvmField val b = J_2.e(0xff000000L)
        /** The source-form constants (Color.Black and so on). */
        val Transparent get() = r_2(0L)
        val Black get() = r_2(J_2.e(0xff000000L))
        val White get() = r_2(J_2.e(0xffffffffL))
        val Unspecified get() = r_2(16L)
        /** toArgb */
        @JvmStatic fun g(color: Long): Int = (color ushr 32).toInt()
        /** copy with alpha */
        @JvmStatic fun b(color: Long, alpha: Float): Long {
            val argb = g(color)
            val a = Math.round(alpha.coerceIn(0f, 1f) * 255)
            return J_2.e(((a shl 24) or (argb and 0xffffff)).toLong() and 0xffffffffL)
        }
        /** alpha */
        @JvmStatic fun d(color: Long): Float = (g(color) ushr 24) / 255f
    }
}

/** Graphics helpers: Color(argb) and bitmaps. */
object J_2 {
    /** RectangleShape */
    @JvmField val a: P_2 = RectangleShape
    /** Color(argb) */
    @JvmStatic fun e(argb: Long): Long = argb shl 32
    @JvmStatic fun d(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
    /** ImageBitmap(width, height, config) */
    @JvmStatic fun g(width: Int, height: Int, config: Int): e_2 =
        e_2(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888))
    /** Canvas(bitmap) */
    @JvmStatic fun a(bitmap: e_2): AndroidCanvas = AndroidCanvas(android.graphics.Canvas(bitmap.a))
}

/** Shape */
interface P_2

object RectangleShape : P_2

/** Brush */
abstract class p_2 {
    companion object {
        fun verticalGradient(colors: List<r_2>): p_2 = Gradient("vertical", colors.map { it.a })
        fun horizontalGradient(colors: List<r_2>): p_2 = Gradient("horizontal", colors.map { it.a })
    }
}

/** Compose's Canvas, which shares the obfuscated name p_2 with Brush, over an Android canvas: k() saves, i() restores. */
class AndroidCanvas(@JvmField val a: android.graphics.Canvas) : p_2() {
    fun k() { a.save() }
    fun i() = a.restore()
}

/** A gradient brush: its direction and colours. */
data class Gradient(val direction: String, val colors: List<Long>) : p_2()

/** SolidColor */
data class S_2(@JvmField val a: Long) : p_2()

/** Shadow: colour, offset, blur radius. */
data class O_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float) {
    companion object { @JvmField val d = O_2(0L, 0L, 0f) }
}

/** ImageBitmap over an Android bitmap. */
class e_2(@JvmField val a: android.graphics.Bitmap)

/** Canvas holder */
class D_2(@JvmField val a: Any?)

/** Path */
open class g_2

/** Paint */
class b_2

/** GraphicsContext: creates layers. */
interface x_2

/** GraphicsLayer holder */
class y_2(@JvmField val graphicsContext: x_2?) {
    @JvmField val e: Any? = null
}
