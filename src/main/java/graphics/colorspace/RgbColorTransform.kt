/*
 * Converts directly between two RGB spaces with one precomputed 3x3 matrix: decode with the source
 * transfer function, multiply, then encode with the destination's transfer function and pack. The
 * init block builds that matrix once. When the white points differ, it adapts each side to D50
 * with Bradford and, for intent 3, scales rows by the white-point ratio. The overridden transform
 * does not use the parent's fields.
 */
package graphics.colorspace

import graphics.ColorChannels.alpha
import graphics.ColorChannels.blue
import graphics.ColorChannels.green
import graphics.ColorChannels.red
import graphics.ColorPacker.pack
import graphics.colorspace.ColorSpaces.computeAdaptation
import graphics.colorspace.ColorSpaces.d50Xyz
import graphics.colorspace.ColorSpaces.illuminantD50
import graphics.colorspace.ColorSpaces.invert3x3
import graphics.colorspace.ColorSpaces.multiply3x3
import graphics.colorspace.ColorSpaces.scaleRows
import graphics.colorspace.ColorSpaces.whitePointsEqual

internal class RgbColorTransform(
    private val source: RgbColorSpace,
    private val destination: RgbColorSpace,
    renderIntent: Int,
) : ColorTransform(destination, source, destination, null) {
    /**
     * Column-major RGB-to-RGB matrix, fixed after construction.
     */
    private val matrix: FloatArray

    init {
        val destinationWhitePoint = destination.whitePoint
        val sourceWhitePoint = source.whitePoint

        if (whitePointsEqual(sourceWhitePoint, destinationWhitePoint)) {
            // When the whites match within 0.001, this goes source RGB to XYZ, then XYZ to
            // destination RGB, with no adaptation.
            matrix = multiply3x3(destination.inverseTransform, source.transform)
        } else {
            val sourceXyz = sourceWhitePoint.toXyz()
            val destXyz = destinationWhitePoint.toXyz()

            var sourceAdaptation = source.transform
            var destinationAdaptation = destination.inverseTransform

            if (!whitePointsEqual(sourceWhitePoint, illuminantD50)) {
                // The copies matter: computeAdaptation overwrites its array arguments, d50Xyz is
                // shared, and sourceXyz and destXyz are reused for the intent-3 ratio below.
                val d50 = d50Xyz.copyOf(3)
                sourceAdaptation = multiply3x3(
                    computeAdaptation(ChromaticAdaptation.Bradford.matrix, sourceXyz.copyOf(3), d50),
                    sourceAdaptation,
                )
            }
            // A D50 destination keeps its inverseTransform unchanged.
            if (!whitePointsEqual(destinationWhitePoint, illuminantD50)) {
                val d50 = d50Xyz.copyOf(3)
                // The adaptation is composed with the forward transform first and then inverted,
                // giving XYZ-D50 back to destination RGB.
                destinationAdaptation = multiply3x3(
                    computeAdaptation(ChromaticAdaptation.Bradford.matrix, destXyz.copyOf(3), d50),
                    destination.transform,
                )
                destinationAdaptation = invert3x3(destinationAdaptation)
            }

            // Intent 3 scales the source side by source white over destination white; e.g. a ratio
            // vector (1.02, 1, 0.9) multiplies rows 0, 1 and 2 of sourceAdaptation by those
            // values.
            if (renderIntent == 3) {
                val vector = floatArrayOf(
                    sourceXyz[0] / destXyz[0],
                    sourceXyz[1] / destXyz[1],
                    sourceXyz[2] / destXyz[2],
                )
                sourceAdaptation = scaleRows(vector, sourceAdaptation)
            }

            // The destination adaptation is applied after the source adaptation.
            matrix = multiply3x3(destinationAdaptation, sourceAdaptation)
        }
    }

    override fun transform(color: Long): Long {
        // Decode RGB
        val r = red(color)
        val g = green(color)
        val b = blue(color)
        val a = alpha(color)

        val eotf = source.eotf

        // Decode to linear space
        val vr = eotf.invoke(r.toDouble()).toFloat()
        val vg = eotf.invoke(g.toDouble()).toFloat()
        val vb = eotf.invoke(b.toDouble()).toFloat()

        // Apply the combined conversion matrix
        val m = matrix

        // Column-major product, so row 0 uses m[0], m[3] and m[6]; the results are then encoded
        // with destination.oetf and packed for the destination space.
        var x = vr * m[0]
        x += vg * m[3]
        x += vb * m[6]
        var y = vr * m[1]
        y += vg * m[4]
        y += vb * m[7]
        var z = vr * m[2]
        z += vg * m[5]
        z += vb * m[8]

        // Convert back to new color space
        val oetf = destination.oetf

        // Encode to new color space
        return pack(
            oetf.invoke(x.toDouble()).toFloat(),
            oetf.invoke(y.toDouble()).toFloat(),
            oetf.invoke(z.toDouble()).toFloat(),
            a,
            destination,
        )
    }

}
