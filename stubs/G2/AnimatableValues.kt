// Stands in for the animation library's animatable values (obfuscated G2.a_2 and G2.b_2): a value kind and the
// keyframes it animates through.
package G2

class a_2(@JvmField val kind: Int, @JvmField val keyframes: List<M2.a_2>)

class b_2(@JvmField val kind: Int, @JvmField val keyframes: List<M2.a_2>)
