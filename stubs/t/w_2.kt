// Stands in for Compose foundation's BorderStroke (obfuscated t.w_2): a width and a brush.
package t

class w_2(@JvmField val a: Float, @JvmField val b: j0.p_2)
