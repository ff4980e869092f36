// Stands in for the image loader's implementation under a made-up name: delegate holds the part it builds
// lazily, on first use (lazyValue), its memory cache; components lists the keyers registered with it.
package app.image

class ImageLoader2(val delegate: Delegate) {
    class Delegate(val lazyValue: Lazy<Any?>) {
        /** The memory cache, built on first use. */
        val memoryCache: Lazy<Any?> get() = lazyValue
    }

    /** The loader's options, as the memory-cache lookup reads them. */
    val options: Delegate get() = delegate

    /** The registered keyers, each with the class of data it keys. */
    var components = Components(emptyList())

    class Components(val keyers: List<Pair<Any, kotlin.reflect.KClass<*>>>)
}
