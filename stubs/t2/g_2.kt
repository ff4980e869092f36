// Stands in for the image loader's request under its shrunk name (t2.g_2): the extras it was built with (read
// with f2.n_2.e).
package t2

class g_2(val extras: Map<ExtraKey<*>, Any?> = emptyMap())
