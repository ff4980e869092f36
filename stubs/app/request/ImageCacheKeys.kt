// Stands in for the image loader's request-size extras under a made-up name: the same keys as t2.h_2.
package app.request

object ImageCacheKeys {
    @JvmField val MAX_SIZE = t2.h_2.b
}
