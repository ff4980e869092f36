// Stands in for the image loader's weak-reference memory cache (an R8-merged class; kind 7 is that cache):
// the store both strong caches hand images to once they no longer hold them.
package app.core

class LruMemoryCache(val kind: Int) {
    /** The weakly held images under each key: a list of app.cache2.MemoryCacheEntry per key. */
    val entries = LinkedHashMap<Any?, Any?>()

    /** Drops the entries whose image was collected, and the keys left with none. */
    fun cleanUp() {
        val lists = entries.values.iterator()
        while (lists.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val list = lists.next() as MutableList<Any?>
            list.removeAll { (it as app.cache2.MemoryCacheEntry).image.get() == null }
            if (list.isEmpty()) lists.remove()
        }
    }
}
