// Stands in for the RGB colour space of the UI toolkit's graphics library (here under the made-up
// package graphics.colorspace): a space given by its primaries, white point, RGB-to-XYZ matrix and
// transfer functions, which ColorSpaces and RgbColorTransform build on.
package graphics.colorspace

import graphics.ColorPacker

class RgbColorSpace(
    name: String,
    val primaries: FloatArray,
    val whitePoint: WhitePoint,
    /** RGB to XYZ, 3x3 in column-major order. */
    val transform: FloatArray,
    /** Electro-optical transfer: encoded value to linear. */
    val eotfParams: (Double) -> Double,
    /** Opto-electronic transfer: linear value to encoded. */
    val oetfParams: (Double) -> Double,
    val min: Float,
    val max: Float,
    val transferSpec: Any?,
    id: Int,
) : ColorSpace2(id, ColorModels.rgb, name) {
    val inverseTransform: FloatArray = ColorSpaces.invert3x3(transform)

    @Suppress("UNCHECKED_CAST")
    val oetf: (Double) -> Double = RgbTransferLambda(this, 0) as (Double) -> Double

    @Suppress("UNCHECKED_CAST")
    val eotf: (Double) -> Double = RgbTransferLambda(this, 1) as (Double) -> Double

    /** Linearizes, then packs X in the high and Y in the low 32 bits, as ColorTransform reads them. */
    override fun toPackedXyz(x: Float, y: Float, z: Float): Long {
        val r = eotf(x.toDouble()).toFloat()
        val g = eotf(y.toDouble()).toFloat()
        val b = eotf(z.toDouble()).toFloat()
        val m = transform
        val xx = m[0] * r + m[3] * g + m[6] * b
        val yy = m[1] * r + m[4] * g + m[7] * b
        return (xx.toRawBits().toLong() shl 32) or (yy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The Z component of the linearized colour, which ColorTransform takes as its third axis. */
    override fun toLuminance(x: Float, y: Float, z: Float): Float {
        val m = transform
        return m[2] * eotf(x.toDouble()).toFloat() + m[5] * eotf(y.toDouble()).toFloat() +
            m[8] * eotf(z.toDouble()).toFloat()
    }

    /** XYZ into this space, re-encoded, packed as a colour of [destination]. */
    override fun transformTo(x: Float, y: Float, z: Float, alpha: Float, destination: ColorSpace2): Long {
        val m = inverseTransform
        val r = oetf((m[0] * x + m[3] * y + m[6] * z).toDouble()).toFloat()
        val g = oetf((m[1] * x + m[4] * y + m[7] * z).toDouble()).toFloat()
        val b = oetf((m[2] * x + m[5] * y + m[8] * z).toDouble()).toFloat()
        return ColorPacker.pack(r, g, b, alpha, destination)
    }

    override fun getMinValue(component: Int): Float = min

    override fun getMaxValue(component: Int): Float = max
}
