// Stands in for the image loader's decode result under its shrunk name (l2.a_2): the image, whether it was
// sampled down, where it came from, and its disk cache key.
package l2

class a_2(@JvmField val a: f2.j_2, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: String?)
