// Stands in for an R8-merged helper class under a made-up name; so far okio's Source.buffer().
package app.util

import okio.buffer

object ComposeLayout {
    /** okio's buffer(): reads [source] through a buffer. */
    @JvmStatic
    fun buffer(source: okio.Source): okio.BufferedSource = source.buffer()
}
