// Stands in for an R8-merged task (obfuscated name): kind 27 delivers the changed keys it was made
// with (kept in delivered once it runs); e is the handler a holder of this kind posts to.
package H3

class c_2(val kind: Int, val target: Any?, val value: Any?, val flag: Boolean) : Runnable {
    @JvmField
    var e: Any? = W4.g_2()

    var delivered: Any? = null

    override fun run() {
        delivered = value
    }
}
