// Stands in for the image loader's table of bitmap configs under a made-up name.
package utilities

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField val configs: Array<Bitmap.Config> = Bitmap.Config.values()
}
