/*
 * General color conversion that routes a color through an XYZ connection space. The source space
 * yields XYZ-like components, an optional per-component scale is applied, and an intermediate
 * space converts the result into the destination. The secondary constructor chooses these pieces:
 * RGB spaces are replaced by D50-adapted copies, and a scale is computed only for a mixed
 * RGB/non-RGB pair under intent 3. RgbColorTransform subclasses this class and overrides
 * transform.
 */
package graphics.colorspace

import graphics.ColorChannels.alpha
import graphics.ColorChannels.blue
import graphics.ColorChannels.green
import graphics.ColorChannels.red
import graphics.colorspace.ColorSpaces.d50Xyz

internal open class ColorTransform(
    private val destination: ColorSpace2,
    private val source: ColorSpace2,
    private val intermediate: ColorSpace2,
    private val scale: FloatArray?,
) {
    /**
     * Argument order matches the primary constructor: destination stays as given, while source and
     * intermediate become D50-adapted versions of source and destination when those are RGB.
     */
    constructor(
        source: ColorSpace2,
        destination: ColorSpace2,
        intent: Int,
    ) : this(destination, toD50IfRgb(source), toD50IfRgb(destination), scaleFor(source, destination, intent))

    @Suppress("LongMethod")
    open fun transform(color: Long): Long {
        val r = red(color)
        val g = green(color)
        val b = blue(color)
        val a = alpha(color)

        val xyz = source.toPackedXyz(r, g, b)

        // Decode the packed XYZ values into floats
        var x = Float.fromBits((xyz shr 32).toInt())
        var y = Float.fromBits((xyz and 0xFFFFFFFFL).toInt())
        // The third component comes from a separate toLuminance call on the same r, g, b.
        var z = source.toLuminance(r, g, b)

        // Scale the XYZ values
        scale?.let {
            // A null scale skips this step; scaleFor returns non-null only for intent 3 with
            // exactly one RGB side.
            x *= it[0]
            y *= it[1]
            z *= it[2]
        }

        // The intermediate is the adapted destination, which converts onward into destination
        // together with alpha.
        return intermediate.transformTo(x, y, z, a, destination)
    }

    companion object {
        private fun toD50IfRgb(colorSpace: ColorSpace2): ColorSpace2 {
            return if (modelEquals(colorSpace.model, ColorModels.rgb)) {
                ColorSpaces.adaptToD50(colorSpace)
            } else {
                colorSpace
            }
        }

        private fun scaleFor(
            source: ColorSpace2,
            destination: ColorSpace2,
            intent: Int,
        ): FloatArray? {
            // Any intent other than 3 gets no scaling.
            if (intent != 3) {
                return null
            }

            val s = modelEquals(source.model, ColorModels.rgb)
            val d = modelEquals(destination.model, ColorModels.rgb)
            // Scaling applies only when exactly one side uses the RGB model.
            if ((s && d) || (!s && !d)) {
                return null
            }

            // Picks whichever side is RGB; the other side's white is taken as d50Xyz.
            val rgbSpace = (if (!s) destination else source) as RgbColorSpace

            val srcWhitePoint = if (s) rgbSpace.whitePoint.toXyz() else d50Xyz
            val dstWhitePoint = if (d) rgbSpace.whitePoint.toXyz() else d50Xyz

            // Ratio of source white to destination white; with an RGB source and a non-RGB
            // destination, the Y scale is the source white's Y divided by d50Xyz's 1.0.
            return floatArrayOf(
                srcWhitePoint[0] / dstWhitePoint[0],
                srcWhitePoint[1] / dstWhitePoint[1],
                srcWhitePoint[2] / dstWhitePoint[2],
            )
        }
    }
}
