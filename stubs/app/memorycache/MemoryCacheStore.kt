// Stands in for the image loader's strong-reference memory cache type under a made-up name: the images it
// keeps reachable itself, handing the others to weakCache.
package app.memorycache

import app.core.LruMemoryCache

interface MemoryCacheStore {
    val weakCache: LruMemoryCache

    /** The image held under [key], or null. */
    fun get(key: app.cache2.CacheKey): app.cache2.CacheValue?

    /** Drops the image held under [key]; true if there was one. */
    fun remove(key: app.cache2.CacheKey): Boolean
}
