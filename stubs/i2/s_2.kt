// Stands in for the image loader's partial-image listener (i2.s_2) under its shrunk name: an
// incomplete image fails the decode instead of being shown half drawn.
package i2

import android.graphics.ImageDecoder

class s_2 : ImageDecoder.OnPartialImageListener {
    override fun onPartialImage(exception: ImageDecoder.DecodeException) = false
}
