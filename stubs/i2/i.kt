// Stands in for the image loader's decoder factory (i2.i) under its shrunk name: a decoder for a
// fetched source, or null when it can't decode it.
package i2

interface i {
    fun a(result: k2.i, options: t2.m_2): j_2?
}
