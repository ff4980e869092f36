// Stands in for okhttp's task runner (obfuscated name): i is the shared one, j the logger task events go to.
package R8

class d_2 {
    companion object {
        @JvmField
        val i = d_2()

        @JvmField
        val j: java.util.logging.Logger = java.util.logging.Logger.getLogger(d_2::class.java.name)
    }
}

/** A task (okhttp's Task): a is its name. */
open class a_2(@JvmField val a: String)

/** A task queue (okhttp's TaskQueue): b is its name. */
open class c_2(@JvmField val b: String)
