// Stands in for the image loader's decode extras under a made-up name: the same keys as t2.i.
package app.request

object ImageCache {
    @JvmField val BITMAP_CONFIG = t2.i.b
    @JvmField val COLOR_SPACE = t2.i.c
    @JvmField val PREMULTIPLIED = t2.i.d
    @JvmField val ALLOW_RGB565 = t2.i.g
}
