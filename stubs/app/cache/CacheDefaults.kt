// Stands in for an image loader's cache range markers under a made-up name.
package app.cache

object CacheDefaults {
    @JvmField val START = Any()
    @JvmField val END = Any()
}
