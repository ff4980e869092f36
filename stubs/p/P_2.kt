// Stands in for androidx.collection's ScatterMap (obfuscated p.P_2), the read side of MutableScatterMap (p.E_2); the
// stand-in has the map in its mutable form only.
package p

typealias P_2 = E_2<Any?, Any?>
