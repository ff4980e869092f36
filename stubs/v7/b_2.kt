// Stands in for the compiler's when-mapping table over s5.e_2 (obfuscated v7.b_2): each entry's case number.
package v7

object b_2 {
    @JvmField val `$SwitchMap$s5$e_2` = IntArray(s5.e_2.entries.size) { it + 1 }
}
