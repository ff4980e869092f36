// Stands in for a Play services measurement upload row (obfuscated name): its id (d) and data (t).
package B3

class Q1_2(@JvmField val d: Long, @JvmField val t: Any?)
