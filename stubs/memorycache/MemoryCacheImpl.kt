// Stands in for the image loader's memory cache under a made-up name: a strong cache over a weak one,
// both guarded by lock.
package memorycache

import app.core.LruMemoryCache
import app.memorycache.MemoryCacheStore

class MemoryCacheImpl(val strongCache: MemoryCacheStore, val weakCache: LruMemoryCache) {
    val lock = Any()
}
