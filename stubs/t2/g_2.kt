// Stands in for the image loader's request under its shrunk name (t2.g_2): the context it loads in (a), the data
// to load and the extras it was built with (read with f2.n_2.e).
package t2

import android.content.Context

class g_2(@JvmField val a: Context, val data: Any? = null, val extras: Map<ExtraKey<*>, Any?> = emptyMap())
