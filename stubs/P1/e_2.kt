// Stands in for emoji2's matching state machine (obfuscated name): state (a), last code point (b), code points matched
// (c), current node (e), last full match (f); b resets, c() tells whether a one-code-point match counts.
package P1

class e_2(@JvmField val root: z1.o) {
    @JvmField var a = 1
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var e: Any? = root
    @JvmField var f: Any? = null

    fun b() {
        a = 1
        e = root
        c = 0
    }

    fun c(): Boolean = false
}
