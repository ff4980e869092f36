// Stands in for a Play services measurement component (obfuscated name): here only the handler it
// posts work to.
package B3

class E0_2(@JvmField var i: Any?)
