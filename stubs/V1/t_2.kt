// Stands in for Room's schema validation result (obfuscated name).
package V1

class t_2(@JvmField val a: Boolean, @JvmField val b: String?)
