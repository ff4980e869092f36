// Stand-in for Compose text's TextAlign under its obfuscated name (U0.i): the alignment's value (3 is Center,
// 5 Start), and a() compares two values as the compiled equals does.
package U0

data class i(@JvmField val value: Int) {
    companion object {
        @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
    }
}
