// Stands in for the image loader's EXIF data under a made-up name: how far the image is rotated
// (clockwise, in degrees) and whether it is mirrored.
package app.image.decode

data class ExifTransform(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val EMPTY = ExifTransform(0, false)
    }
}
