// Stands in for emoji2's emoji span (obfuscated name).
package z1

open class s_2
