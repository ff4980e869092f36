// Stands in for a reserved range (obfuscated name): first value (a) and label (b).
package J7

import java.math.BigInteger

class h_2(@JvmField val a: BigInteger, @JvmField val b: String)
