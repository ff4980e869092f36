// Stands in for the image loader's source fetch result (k2.i) under its shrunk name: the source
// (a) a decoder factory reads.
package k2

class i(@JvmField val a: i2.p_2)
