// Stands in for okhttp's task runner (obfuscated name): i is the shared one.
package R8

class d_2 {
    companion object {
        @JvmField
        val i = d_2()
    }
}
