// Stands in for a JSON encoder's settings (obfuscated name).
package i4

class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean, @JvmField val d: Boolean)
