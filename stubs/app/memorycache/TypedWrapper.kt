// Stands in for the image loader's size-bounded strong memory cache under a made-up name (an R8 name that
// app.runtime also uses for an unrelated JSON writer): keeps images up to maxSize bytes.
package app.memorycache

import app.core.LruMemoryCache

class TypedWrapper(val maxSize: Long, override val weakCache: LruMemoryCache) : MemoryCacheStore {
    /** The images held, least recently used first. */
    private val images = LinkedHashMap<app.cache2.CacheKey, app.cache2.CacheValue>(0, 0.75f, true)

    override fun get(key: app.cache2.CacheKey) = images[key]

    override fun remove(key: app.cache2.CacheKey) = images.remove(key) != null
}
