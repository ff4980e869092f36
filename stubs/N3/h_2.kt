// Stand-in for an R8-merged Runnable (N3.h_2): the block a handler dispatcher posts to resume a delayed
// continuation.
package N3

class h_2(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
