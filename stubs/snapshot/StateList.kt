// Stand-in for Compose's snapshot state list under the made-up name snapshot.StateList: a list whose changes
// count as state writes (compositions rerun, snapshot flows re-read).
package snapshot

class StateList<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
    override fun add(index: Int, element: T) { items.add(index, element); Q.Snapshots.written() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { Q.Snapshots.written() }
    override fun set(index: Int, element: T): T = items.set(index, element).also { Q.Snapshots.written() }
}

typealias ObservableValue<T> = Q.Y0_2<T>
typealias MutableObservableValue<T> = Q.a0_2<T>
typealias ObservableFloat = Q.d0_2
