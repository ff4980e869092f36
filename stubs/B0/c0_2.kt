// Stands in for the Compose compiler's lambda (obfuscated name B0.c0_2) that composes one lazy item: the item
// provider's content for index and key. R8 merged the dialog host's visible-list restart (kind 6) into it.
package B0

class c0_2(private val index: Int, private val itemProvider: C.y_2?, private val key: Any?) : Function2<Any?, Any?, Unit> {
    private var restart: Function1<Q.o, Unit>? = null

    /** populateVisibleList's restart (kind 6): reruns it, asking it to reuse its defaults (changed | 1). */
    constructor(changed: Int, kind: Int, visibleEntries: a0.p_2, backStack: Collection<*>) : this(0, null, null) {
        restart = { composer -> app.ui.util.populateVisibleList(visibleEntries, backStack, composer, changed or 1) }
    }

    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Q.o
        restart?.let { return it(c) }
        if (((changed as Int) and 3) == 2 && c.y()) {
            c.M()
        } else {
            itemProvider!!.g(index, key, c, 0)
        }
    }

    /** ComposeSupport.DrawOverlay's restart (kind 12): reruns it, asking it to reuse its defaults (changed | 1). */
    @Suppress("UNCHECKED_CAST")
    constructor(changed: Int, kind: Int, modifier: c0.o, content: Function1<*, *>) : this(0, null, null) {
        restart = { composer -> app.ui.ComposeSupport.DrawOverlay(modifier, content as (Any?) -> Unit, composer, changed or 1) }
    }
}
