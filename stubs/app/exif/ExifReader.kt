// Stands in for the EXIF reader the image loader uses, under a made-up name; hands on to the platform's
// android.media.ExifInterface, which decodes each value in the file's byte order itself.
package app.exif

import android.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The order the values were read in: the platform reader has already applied the file's own. */
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    /** The tag's value, or null when the file has none. */
    fun getAttribute(tag: String): Attribute? = exif.getAttribute(tag)?.let { Attribute(it) }

    class Attribute(val value: String) {
        /** The value as a whole number; a value that is not one throws NumberFormatException. */
        fun intValue(byteOrder: ByteOrder): Int = value.trim().toInt()
    }

    companion object {
        @JvmField
        val debugEnabled = false
    }
}
