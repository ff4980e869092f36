// Stands in for Play services' measurement consent sources (obfuscated name); d is the code each
// writes into the consent string.
package B3

enum class j_2(@JvmField val d: Char) {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4'),
}
