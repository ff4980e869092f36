// Stands in for the image loader's request under its shrunk name (t2.g_2): the context it loads in (a), the data
// to load and the extras it was built with (read with f2.n_2.e); its memory-cache policy, precision and key extras.
package t2

import android.content.Context

class g_2(@JvmField val a: Context, val data: Any? = null, val extras: Map<ExtraKey<*>, Any?> = emptyMap()) {
    /** Whether the memory cache is read and written for this request (both, unless it says otherwise). */
    var cachePolicy = coil3.request.CachePolicy.ENABLED

    /** How exactly a cached image must match the requested size. */
    var precision = size.Precision.EXACT

    /** What the request adds to its memory-cache key. */
    var keyExtras: Map<String, String> = emptyMap()
}
