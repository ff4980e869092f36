// Stands in for the image loader's weak memory-cache entry under a made-up name: an image held weakly, with
// the extras it was cached with.
package app.cache2

import java.lang.ref.WeakReference

class MemoryCacheEntry(val image: WeakReference<f2.j_2>, val extras: Map<String, Any?>)
