// Stand-in for Compose foundation's Modifier.background(color, shape) in compiled form, under the made-up name
// BackgroundModifiers: records the colour and shape on the chain, as the source form does.
package androidx.compose.foundation

object BackgroundModifiers {
    @JvmStatic fun background(modifier: c0.o, color: Long, shape: j0.P_2): c0.o = modifier.e(c0.Element("background", color, shape))
}
