/*
 * Shared color-space math: standard white points, triangle area, the choice of transform between
 * two spaces, Bradford adaptation of RGB spaces to a D50 white, and 3x3 matrix helpers on
 * column-major float arrays. connect and adaptToD50 build on computeAdaptation, which uses
 * transformVector, scaleRows, invert3x3 and multiply3x3. transformVector changes its vector
 * argument, so computeAdaptation alters the white-point arrays it is given.
 */
package graphics.colorspace

import kotlin.math.abs

internal object ColorSpaces {
    val illuminantC = WhitePoint(0.31006f, 0.31616f)
    val illuminantD50 = WhitePoint(0.34567f, 0.35850f)
    val illuminantD60 = WhitePoint(0.32168f, 0.33767f)
    val illuminantD65 = WhitePoint(0.31271f, 0.32902f)
    /**
     * This is a plain shared array, and computeAdaptation writes into arrays it receives, so
     * callers pass d50Xyz.copyOf(3) instead.
     */
    val d50Xyz = floatArrayOf(0.964212f, /*Y*/ 1.0f, 0.825188f)

    fun computeArea(xyPoints: FloatArray): Float {
        // Shoelace formula on three xy vertices packed as x0,y0,x1,y1,x2,y2, made positive so
        // vertex order does not matter; (0,0),(1,0),(0,1) gives (1+0+0-0-0-0)*0.5 = 0.5. Fewer
        // than six floats throws ArrayIndexOutOfBoundsException.
        val aX = xyPoints[0]
        val aY = xyPoints[1]
        val bX = xyPoints[2]
        val bY = xyPoints[3]
        val cX = xyPoints[4]
        val cY = xyPoints[5]
        val area = (bX * cY + (aY * cX + aX * bY) - bY * cX - aY * bX - aX * cY) * 0.5f
        return if (area < 0) -area else area
    }

    fun connect(
        source: ColorSpace2,
        destination: ColorSpace2,
        renderIntent: Int,
    ): ColorTransform {
        // Identity check, not equals, so equal but distinct instances still get a full transform.
        if (source === destination) return IdentityColorTransform(source, source, 1)

        // Both spaces use the RGB model, so the casts below assume they are RgbColorSpace
        // instances; a single combined matrix then handles the conversion.
        if (modelEquals(source.model, ColorModels.rgb) &&
            modelEquals(destination.model, ColorModels.rgb)
        ) {
            return RgbColorTransform(
                source = source as RgbColorSpace,
                destination = destination as RgbColorSpace,
                renderIntent = renderIntent,
            )
        }

        // Mixed or non-RGB pairs take the general connection-space path.
        return ColorTransform(
            source = source,
            destination = destination,
            intent = renderIntent,
        )
    }

    fun adaptToD50(colorSpace: ColorSpace2): ColorSpace2 {
        @Suppress("NAME_SHADOWING")
        var colorSpace = colorSpace
        val woPoint = illuminantD50
        val adaptation = ChromaticAdaptation.Bradford

        // Non-RGB spaces, and RGB spaces whose white point is already within 0.001 of D50, come
        // back as the same instance.
        if (modelEquals(colorSpace.model, ColorModels.rgb)) {
            val rgb = colorSpace as RgbColorSpace
            val whitePoint = rgb.whitePoint
            if (!whitePointsEqual(whitePoint, woPoint)) {
                val mA = adaptation.matrix
                val w1 = woPoint.toXyz()
                val w2 = whitePoint.toXyz()
                // The Bradford matrix from this white point to D50 is applied after the space's
                // own RGB-to-XYZ transform, so the new transform lands directly in D50-relative
                // XYZ.
                @Suppress("INACCESSIBLE_TYPE") val transform = multiply3x3(
                    computeAdaptation(mA, w2, w1), rgb.transform,
                )
                // Keeps the same name, primaries, transfer data and range, but with a D50 white
                // point and id MIN_ID.
                @Suppress("INACCESSIBLE_TYPE")
                colorSpace = RgbColorSpace(
                    rgb.name,
                    rgb.primaries,
                    woPoint,
                    transform,
                    rgb.eotfParams,
                    rgb.oetfParams,
                    rgb.min, rgb.max, rgb.transferSpec, ColorSpace2.MIN_ID,
                )
            }
        }
        return colorSpace
    }

    fun computeAdaptation(
        transform: FloatArray, srcXYZ: FloatArray,
        dstXYZ: FloatArray,
    ): FloatArray {
        var srcXYZ = srcXYZ
        val dstXYZ = dstXYZ
        // Both calls overwrite the caller's arrays with their cone-space values.
        transformVector(transform, srcXYZ)
        transformVector(transform, dstXYZ)
        // Per-component gain from source white to destination white; a zero source component gives
        // Infinity or NaN, not an exception.
        val a = floatArrayOf(
            dstXYZ[0] / srcXYZ[0],
            dstXYZ[1] / srcXYZ[1],
            dstXYZ[2] / srcXYZ[2],
        )
        srcXYZ = transform
        // The result is inverse(M) * diag(a) * M: into cone space, scale, then back to XYZ.
        return multiply3x3(invert3x3(srcXYZ), scaleRows(a, srcXYZ))
    }

    /**
     * Tolerance is 0.001 on each chromaticity, so 0.31271 vs 0.3127 counts as equal and 0.3127 vs
     * 0.3140 does not.
     */
    fun whitePointsEqual(w1: WhitePoint, w2: WhitePoint): Boolean = if (w1 === w2) true else abs(w1.x - w2.x) < 0.001f && abs(w1.y - w2.y) < 0.001f

    fun determinant2x2(a: Float, b: Float, c: Float, d: Float): Float = a * d - b * c

    // Matrices are 3x3, stored in column-major order
    fun invert3x3(m: FloatArray): FloatArray {
        // a..i read the matrix row by row out of column-major storage; the inverse is the adjugate
        // divided by the determinant, expanded along the first row.
        val a = m[0]
        val b = m[3]
        val c = m[6]
        val d = m[1]
        val e = m[4]
        val f = m[7]
        val g = m[2]
        val h = m[5]
        val i = m[8]
        val xx = e * i - f * h
        val xy = f * g - d * i
        val xz = d * h - e * g
        // A singular matrix gives det 0 and Infinity or NaN entries rather than an exception.
        val det = c * xz + (b * xy + a * xx)
        val inverted = FloatArray(m.size)
        inverted[0] = xx / det
        inverted[1] = xy / det
        inverted[2] = xz / det
        inverted[3] = (c * h - b * i) / det
        inverted[4] = (i * a - c * g) / det
        inverted[5] = (g * b - h * a) / det
        inverted[6] = (b * f - c * e) / det
        inverted[7] = (c * d - f * a) / det
        inverted[8] = (a * e - b * d) / det
        return inverted
    }

    fun multiply3x3(lhs: FloatArray, rhs: FloatArray): FloatArray {
        // Standard product lhs*rhs in column-major layout, returned as a new array; transforming a
        // vector by the result applies rhs first, then lhs.
        return floatArrayOf(
            lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0]),
            lhs[7] * rhs[2] + (lhs[4] * rhs[1] + lhs[1] * rhs[0]),
            rhs[2] * lhs[8] + (rhs[1] * lhs[5] + rhs[0] * lhs[2]),
            lhs[6] * rhs[5] + (lhs[3] * rhs[4] + lhs[0] * rhs[3]),
            lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3]),
            rhs[5] * lhs[8] + (rhs[4] * lhs[5] + rhs[3] * lhs[2]),
            lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6]),
            lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6]),
            lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6]),
        )
    }

    // Multiplies each row of the matrix by the matching vector component
    fun scaleRows(vector: FloatArray, matrix: FloatArray): FloatArray {
        // Equivalent to diag(vector) * matrix: indices 0, 3 and 6 form row 0 and all take x.
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        return floatArrayOf(
            matrix[0] * x, matrix[1] * y, matrix[2] * z,
            matrix[3] * x, matrix[4] * y, matrix[5] * z,
            x * matrix[6], y * matrix[7], z * matrix[8],
        )
    }

    // Transforms the vector in place
    fun transformVector(matrix: FloatArray, vector: FloatArray) {
        // Components are read before any write, so overwriting vector[0] does not corrupt the
        // later rows.
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        vector[0] = matrix[6] * z + (matrix[3] * y + matrix[0] * x)
        vector[1] = matrix[7] * z + (matrix[4] * y + matrix[1] * x)
        vector[2] = matrix[8] * z + (matrix[5] * y + matrix[2] * x)
    }
}
