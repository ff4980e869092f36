// Stands in for the image loader's request builder (t2.d_2) under its shrunk name: c is the data to load, a() builds
// the request for it.
package t2

import android.content.Context

class d_2(@JvmField val context: Context) {
    @JvmField var c: Any? = null

    /** build() */
    fun a(): Request = Request(context, c)

    /** A built request: what to load, in which context. */
    data class Request(val context: Context, val data: Any?)
}
