// Stand-in for Compose UI's drag and drop (obfuscated package f0): the event wrapping a platform DragEvent, the
// target the callers implement, and the transfer data a drag starts with.
package f0

/** DragAndDropEvent: [a] is the platform event. */
class b_2(@JvmField val a: android.view.DragEvent)

/** DragAndDropTarget: X answers the drop; the others are notifications that default to nothing. */
interface k_2 {
    fun X(event: b_2): Boolean
    fun H(event: b_2) {}
    fun Q(event: b_2) {}
    fun T(event: b_2) {}
    fun j0(event: b_2) {}
}

/** DragAndDropTransferData(clipData, localState, flags) */
class l_2 @JvmOverloads constructor(@JvmField val a: android.content.ClipData, @JvmField val b: Any? = null, @JvmField val c: Int = 0)

/** A node that starts drags (its owner holds the drag and drop manager). */
interface h_2 : A0.n_2
