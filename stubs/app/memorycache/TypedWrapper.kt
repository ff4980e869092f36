// Stands in for the image loader's size-bounded strong memory cache under a made-up name (an R8 name that
// app.runtime also uses for an unrelated JSON writer): keeps images up to maxSize bytes.
package app.memorycache

import app.core.LruMemoryCache

class TypedWrapper(val maxSize: Long, override val weakCache: LruMemoryCache) : MemoryCacheStore
