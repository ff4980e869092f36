// Stand-in for Compose animation's SizeTransform (obfuscated animation2.O_2): a whether content is clipped to
// the animated size, b the animation spec for a change from one size to another.
package animation2

class O_2(@JvmField val a: Boolean, @JvmField val b: Function2<Any?, Any?, Any?>)
