// Stand-in for the Compose runtime's SnapshotStateList under its obfuscated name (a0.p_2): a mutable list whose
// writes are published like any state write, so compositions that read it run again.
package a0

class p_2 : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>()
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    override fun set(index: Int, element: Any?): Any? = items.set(index, element).also { Q.Snapshots.written() }
    override fun add(index: Int, element: Any?) {
        items.add(index, element)
        Q.Snapshots.written()
    }
    override fun removeAt(index: Int): Any? = items.removeAt(index).also { Q.Snapshots.written() }
}
