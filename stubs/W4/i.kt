// Stands in for an R8-merged task (obfuscated name): kind 5 hands the changed keys on to the
// listener it was made with.
package W4

class i(val kind: Int, val target: Any?, val items: Set<*>) : Runnable {
    override fun run() {
        (target as? L0.c_2)?.b(items)
    }
}
