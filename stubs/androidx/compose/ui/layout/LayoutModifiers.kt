// Stand-in for Compose UI's Modifier.onSizeChanged in compiled form, under the made-up name LayoutModifiers:
// records the callback on the chain, as a_2 does (nothing is laid out, so it is not called here).
package androidx.compose.ui.layout

object LayoutModifiers {
    @JvmStatic fun onLayout(modifier: c0.o, onSizeChanged: Function1<*, *>): c0.o = modifier.e(c0.Element("onSizeChanged", onSizeChanged))
}
