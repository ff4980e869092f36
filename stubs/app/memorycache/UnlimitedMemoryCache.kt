// Stands in for the image loader's strong memory cache with no budget under a made-up name (an R8 name that
// app.lib also uses for the splash screen): it holds no image itself, every one goes to weakCache.
package app.memorycache

import app.core.LruMemoryCache

class UnlimitedMemoryCache(override val weakCache: LruMemoryCache) : MemoryCacheStore {
    override fun get(key: app.cache2.CacheKey): app.cache2.CacheValue? = null

    override fun remove(key: app.cache2.CacheKey) = false
}
