// Stand-in for Compose UI's painterResource in compiled form, under the made-up name ResourceHelpers.
package android.support.v4.media.session

object ResourceHelpers {
    @JvmStatic fun painterResource(id: Int, composer: Q.o): androidx.compose.ui.res.ResourcePainter = androidx.compose.ui.res.ResourcePainter(id)
    /** IntOffset(x, y), packed: x in the high 32 bits. */
    @JvmStatic fun intOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Q.o): String = a_2.Q(id, composer)
    /** border(modifier, width, color, shape) */
    @JvmStatic fun border(modifier: c0.o, width: Float, color: Long, shape: Any?): c0.o = a_2.t(modifier, width, color, shape)
}
