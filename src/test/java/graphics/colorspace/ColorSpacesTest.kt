/*
 * Tests ColorSpaces connections and matrix helpers with two linear RgbColorSpace instances that
 * share the same primaries, one under D65 and one Bradford-adapted to D50. Identity transfer
 * functions leave the matrices as the only thing shaping the results, so the expected values can
 * be worked out by hand. ColorPacker packs a colour together with its space, and ColorChannels
 * reads its components back.
 */
package graphics.colorspace

import graphics.ColorChannels
import graphics.ColorPacker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ColorSpacesTest {
    // sRGB primaries under D65, and the same primaries Bradford-adapted to D50 (published matrices,
    // column-major), both with linear transfer so the matrices alone decide the result.
    private val d65Matrix = floatArrayOf(
        0.4124f, 0.2126f, 0.0193f, 0.3576f, 0.7152f, 0.1192f, 0.1805f, 0.0722f, 0.9505f,
    )
    private val d50Matrix = floatArrayOf(
        0.4360747f, 0.2225045f, 0.0139322f, 0.3850649f, 0.7168786f, 0.0971045f, 0.1430804f, 0.0606169f, 0.7141733f,
    )
    /**
     * The xy chromaticities of the red, green and blue primaries, in that order.
     */
    private val primaries = floatArrayOf(0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f)

    /**
     * Both lambdas are the identity and the range is 0 to 1, so encoded and linear values are the
     * same.
     */
    private fun space(name: String, white: WhitePoint, matrix: FloatArray, id: Int) =
        RgbColorSpace(name, primaries, white, matrix, { it }, { it }, 0f, 1f, null, id)

    private val srgb = space("sRGB linear", ColorSpaces.illuminantD65, d65Matrix, 1)
    private val srgbD50 = space("sRGB linear D50", ColorSpaces.illuminantD50, d50Matrix, 2)

    /**
     * Compares all four channels, alpha last, each within 0.01.
     */
    private fun assertColor(expected: FloatArray, color: Long) {
        val actual = floatArrayOf(
            ColorChannels.red(color), ColorChannels.green(color), ColorChannels.blue(color), ColorChannels.alpha(color),
        )
        for (i in 0..3) assertEquals("component $i", expected[i], actual[i], 0.01f)
    }

    @Test
    fun rgbConnectAdaptsBetweenWhitePointsBothWays() {
        val toD50 = ColorSpaces.connect(srgb, srgbD50, 0)
        val back = ColorSpaces.connect(srgbD50, srgb, 0)
        // The D50 space is the D65 one adapted with Bradford, so colours keep their coordinates
        // and alpha passes through untouched.
        for (rgb in listOf(floatArrayOf(1f, 1f, 1f), floatArrayOf(1f, 0f, 0f), floatArrayOf(0.2f, 0.5f, 0.8f))) {
            // Alpha 0.5 shows that the transform passes alpha through unchanged.
            val expected = floatArrayOf(rgb[0], rgb[1], rgb[2], 0.5f)
            val there = toD50.transform(ColorPacker.pack(rgb[0], rgb[1], rgb[2], 0.5f, srgb))
            assertColor(expected, there)
            // Converting back must also return the original coordinates.
            assertColor(expected, back.transform(there))
        }
    }

    @Test
    fun absoluteIntentKeepsTheSourceWhiteXyz() {
        // Absolute intent (3) does not adapt: a D65 grey lands on the same XYZ in the D50 space.
        val grey = ColorSpaces.connect(srgb, srgbD50, 3).transform(ColorPacker.pack(0.5f, 0.5f, 0.5f, 1f, srgb))
        // The result is still in D50-space coordinates; multiplying by that space's matrix turns
        // it into XYZ.
        val xyz = floatArrayOf(ColorChannels.red(grey), ColorChannels.green(grey), ColorChannels.blue(grey))
        ColorSpaces.transformVector(d50Matrix, xyz)
        val white = ColorSpaces.illuminantD65.toXyz()
        // In a linear space, grey 0.5 is half of white, so its XYZ must be half of the D65 white's
        // XYZ.
        for (i in 0..2) assertEquals("component $i", white[i] * 0.5f, xyz[i], 0.01f)
    }

    @Test
    fun identityAndD50AdaptationKeepInstances() {
        val color = ColorPacker.pack(0.3f, 0.6f, 0.9f, 1f, srgb)
        // Connecting a space to itself must return the packed value unchanged.
        assertEquals(color, ColorSpaces.connect(srgb, srgb, 0).transform(color))
        assertSame(srgbD50, ColorSpaces.adaptToD50(srgbD50))

        val adapted = ColorSpaces.adaptToD50(srgb) as RgbColorSpace
        // The adapted space gets id -1 and keeps its name, yet is not equal to the source.
        assertEquals(-1, adapted.id)
        assertEquals(srgb.name, adapted.name)
        assertNotEquals(srgb, adapted)
        // The adapted matrix maps RGB white to the D50 white.
        val white = ColorSpaces.d50Xyz
        for (row in 0..2) {
            // Adding the three columns of a row gives the XYZ of RGB (1, 1, 1), which must match
            // D50 white within 0.002.
            assertEquals(white[row], adapted.transform[row] + adapted.transform[row + 3] + adapted.transform[row + 6], 0.002f)
        }
    }

    @Test
    fun colorSpacesCompareByIdNameAndModelAndRejectBadIds() {
        // Equality and hashing ignore the white point and matrix: the same id and name under D50
        // still equals srgb, while the same setup with id 3 does not.
        assertEquals(srgb, space("sRGB linear", ColorSpaces.illuminantD50, d50Matrix, 1))
        assertEquals(srgb.hashCode(), space("sRGB linear", ColorSpaces.illuminantD50, d50Matrix, 1).hashCode())
        assertNotEquals(srgb, space("sRGB linear", ColorSpaces.illuminantD65, d65Matrix, 3))
        assertEquals("sRGB linear (id=1, model=Rgb)", srgb.toString())
        // An id of 64 and an empty name are both rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { space("x", ColorSpaces.illuminantD65, d65Matrix, 64) }
        assertThrows(IllegalArgumentException::class.java) { space("", ColorSpaces.illuminantD65, d65Matrix, 1) }
    }

    @Test
    fun matrixHelpers() {
        val product = ColorSpaces.multiply3x3(ColorSpaces.invert3x3(d65Matrix), d65Matrix)
        // Indices 0, 4 and 8 are the diagonal of a 3x3 array, so the matrix times its inverse must
        // be the identity.
        for (i in 0..8) assertEquals(if (i % 4 == 0) 1f else 0f, product[i], 1e-5f)
        // The same unit right triangle, with its corners listed in opposite orders, gives 0.5 both
        // times, so the winding order does not change the sign.
        assertEquals(0.5f, ColorSpaces.computeArea(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f)), 0f)
        assertEquals(0.5f, ColorSpaces.computeArea(floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f)), 0f)
        val vector = floatArrayOf(1f, 2f, 3f)
        ColorSpaces.transformVector(d65Matrix, vector)
        // Row 0 of the column-major matrix multiplied by (1, 2, 3).
        assertEquals(0.4124f + 2 * 0.3576f + 3 * 0.1805f, vector[0], 1e-6f)
        // 0.0005 off in x still counts as the same white point, 0.002 does not.
        assertEquals(true, ColorSpaces.whitePointsEqual(WhitePoint(0.3462f, 0.3585f), ColorSpaces.illuminantD50))
        assertEquals(false, ColorSpaces.whitePointsEqual(WhitePoint(0.3477f, 0.3585f), ColorSpaces.illuminantD50))
    }
}
