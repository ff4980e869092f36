// Stands in for the white point type of the UI toolkit's graphics library: a CIE xyY chromaticity.
package graphics.colorspace

class WhitePoint(val x: Float, val y: Float) {
    /** XYZ with Y normalized to 1. */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1.0f, (1.0f - x - y) / y)
}
