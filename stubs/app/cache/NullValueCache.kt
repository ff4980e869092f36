// Stands in for an image loader's cache of null results under a made-up name, with its range markers and count.
package app.cache

class NullValueCache : ValueCache() {
    @JvmField var startMarker: Any? = null
    @JvmField var endMarker: Any? = null
    @JvmField var count: Int = 0
}
