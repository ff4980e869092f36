// Stands in for the identity connector of the UI toolkit's graphics library, which ColorSpaces.connect
// returns when source and destination are the same instance.
package graphics.colorspace

internal class IdentityColorTransform(
    source: ColorSpace2,
    destination: ColorSpace2,
    @Suppress("UNUSED_PARAMETER") renderIntent: Int,
) : ColorTransform(destination, source, destination, null) {
    override fun transform(color: Long): Long = color
}
