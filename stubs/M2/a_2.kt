// Stands in for the animation library's keyframe (obfuscated M2.a_2): b is the start value, c the end value.
package M2

class a_2(@JvmField val b: Any?, @JvmField val c: Any?)
