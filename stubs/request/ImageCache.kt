// Stands in for the image loader's option helpers under a made-up name (ImageCache): the bitmap
// config a request decodes to.
package request

import android.graphics.Bitmap

object ImageCache {
    fun configFor(options: ImageRequestOptions): Bitmap.Config = options.bitmapConfig
}
