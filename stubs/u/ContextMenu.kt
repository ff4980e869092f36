// Stand-in for Compose foundation's context menu under its obfuscated package u: the menu state (m_2) and its
// status (l_2: k_2 open at an offset, j_2 closed), the popup position provider (g_2), the popup (o), the area's
// right-click handler (d_2) and pointer-input key (f_2), and the popup's restart lambda (a_2). The stand-in renderer
// shows no popup, so an open menu composes its items only.
package u

/** ContextMenuState: a is the status, closed at first. */
class m_2 {
    @JvmField val a: Q.a0_2<Any?> = Q.SnapshotState(j_2, Q.U_2.r)
}

/** ContextMenuState.Status */
abstract class l_2

/** Status.Open: a is where the menu opened (an Offset, packed). */
class k_2(@JvmField val a: Long) : l_2() {
    override fun equals(other: Any?): Boolean = other is k_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
}

/** Status.Closed */
object j_2 : l_2()

/** The popup's position provider: a is the menu's offset (an IntOffset, packed). */
class g_2(@JvmField val a: Long)

/** The right-click key of the area's pointer input. */
object f_2 {
    @JvmField val a = Any()
}

/** The area's pointer-input handler (a suspend lambda): a right click would open the menu at the pointer, but no
 *  pointer input reaches the stand-in. */
class d_2(@JvmField val a: m_2, private val continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

object o {
    /** ContextMenuPopup(positionProvider, onDismiss, modifier, content, composer, changed): the menu's items are built
     *  into a scope and composed. */
    @JvmStatic fun c(positionProvider: g_2, onDismiss: Function0<*>, modifier: c0.o?, content: B0.e0_2, composer: Q.o, changed: Int) {
        composer.W()
        content.invoke(composer)
        composer.p(true)
    }
}

/** The popup's restart lambda (the last argument tells the closed and the open path apart). */
class a_2(
    private val state: m_2,
    private val onDismiss: () -> Unit,
    private val modifier: c0.o?,
    private val content: B0.e0_2,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.contextMenuPopup(state, onDismiss, modifier, content, composer as Q.o, changed or 1)
}
