// Stand-in for a resource cache under the made-up names cache.CacheHolder and cache.LongSparseArrayUtil: entries
// keyed by long ids, refreshed from a LongSparseArray.
package cache

import android.util.LongSparseArray

class CacheHolder {
    @JvmField val entries = LongSparseArray<Any?>()
}

object LongSparseArrayUtil {
    /** Puts every entry of [array] into [holder]'s cache, replacing older ones under the same key. */
    @JvmStatic fun update(holder: CacheHolder, array: LongSparseArray<*>) {
        synchronized(holder) {
            for (i in 0 until array.size()) holder.entries.put(array.keyAt(i), array.valueAt(i))
        }
    }
}
