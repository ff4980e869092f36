// Stand-in for Compose UI's Modifier.onSizeChanged in compiled form, under the made-up name LayoutModifiers:
// records the callback on the chain, as a_2 does, and it gets the content's size (IntSize) after the pass.
package androidx.compose.ui.layout

object LayoutModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun onLayout(modifier: c0.o, onSizeChanged: Function1<*, *>): c0.o {
        Q.Snapshots.onLayout { (onSizeChanged as Function1<Any?, Any?>)(W0.j_2(it)) }
        return modifier.e(c0.Element("onSizeChanged", onSizeChanged))
    }
}
