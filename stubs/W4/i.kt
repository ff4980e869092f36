// Stands in for an R8-merged task (obfuscated name): kind 5 delivers the changed keys it was made
// with; they are kept in delivered once it runs.
package W4

class i(val kind: Int, val target: Any?, val items: Set<*>) : Runnable {
    var delivered: Set<*>? = null

    override fun run() {
        delivered = items
    }
}
