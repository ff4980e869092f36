// Stand-in for the Compose members of the R8-merged class W8.l_2: painterResource (G), IntSize packing (f), IntSize.toSize (N)
// and the drag-and-drop source (d).
// Its other merged members belong to whoever needs them.
package W8

object l_2 {
    /** painterResource(id, composer): the painter for a drawable resource (nothing is drawn). */
    @JvmStatic fun G(id: Int, composer: Q.o): androidx.compose.ui.res.ResourcePainter = androidx.compose.ui.res.ResourcePainter(id)

    /**
     * animateLottieCompositionAsState(composition, isPlaying, restartOnPlay, reverseOnRepeat, speed, iterations,
     * composer, changed): the stand-in has no frames, so the progress jumps to the end once there is a composition.
     */
    @JvmStatic fun q(composition: z2.a_2?, isPlaying: Boolean, restartOnPlay: Boolean, reverseOnRepeat: Boolean, speed: Float,
                     iterations: Int, composer: Q.o, changed: Int): Q.Y0_2<Float> =
        Q.d_2.N(if (composition != null) 1f else 0f, composer)

    /** IntSize(width, height), packed. */
    @JvmStatic fun f(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** IntSize.toSize(): the packed width and height as floats. */
    @JvmStatic fun N(size: Long): Long = i0.packFloats((size shr 32).toInt().toFloat(), size.toInt().toFloat())

    /** DragAndDropSource(source, enabled, modifier, content, composer, changed, defaults): the stand-in starts no
     *  drag, so only the content is composed. */
    @JvmStatic fun d(source: Any?, enabled: Boolean, modifier: c0.o?, content: Any?, composer: Q.o, changed: Int, defaults: Int) =
        Q.invokeComposable(content, composer)

    /** HorizontalDivider(thickness, color) in its compiled form (thickness, defaults, color, composer, modifier): a node. */
    @JvmStatic fun e(thickness: Float, defaults: Int, color: Long, composer: Q.o, modifier: c0.o?) {
        composer.W()
        composer.p(true)
    }

    /** An option tile of a selection grid (label, icon, selected, modifier, weight, ..., onClick): a node whose
     *  label is composed; the stand-in draws neither the icon nor the selection mark. */
    @JvmStatic fun b(label: Any?, icon: Any?, selected: Boolean, modifier: c0.o?, weight: Float, padding1: Float, padding2: Float,
                     colors: Any?, onClick: Function0<*>, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        N.a2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
        composer.p(true)
    }
}
