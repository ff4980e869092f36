// Stands in for the image loader's strong-reference memory cache type under a made-up name: the images it
// keeps reachable itself, handing the others to weakCache.
package app.memorycache

import app.core.LruMemoryCache

interface MemoryCacheStore {
    val weakCache: LruMemoryCache
}
