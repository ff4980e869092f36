// Stand-in for Compose UI's AndroidComposeView (obfuscated B0.C_2) as a node's owner, and its drag-and-drop manager
// (B0.H0_2): a drag starts on the view through Android's own drag and drop, with a shadow of the view.
package B0

open class C_2(@JvmField val view: android.view.View) {
    @JvmField val dragAndDropManager = H0_2 { data, _, _ ->
        view.startDragAndDrop(data.a, android.view.View.DragShadowBuilder(view), data.b, data.c)
    }
}

/** AndroidDragAndDropManager: a starts a drag (transfer data, size, drag decoration). */
class H0_2(@JvmField val a: Function3<f0.l_2, i0.e_2, Function1<*, *>, Boolean>)
