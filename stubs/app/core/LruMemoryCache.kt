// Stands in for the image loader's weak-reference memory cache (an R8-merged class; kind 7 is that cache):
// the store both strong caches hand images to once they no longer hold them.
package app.core

class LruMemoryCache(val kind: Int)
