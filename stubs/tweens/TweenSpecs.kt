// Stand-in for Compose animation's tween spec factory under the made-up name tweens.TweenSpecs; hands on to the
// toolkit's tween (s.e_2.l).
package tweens

object TweenSpecs {
    /** tween(durationMillis, delayMillis, easing) with the compiled defaults mask (4 leaves the easing default). */
    @JvmStatic fun create(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, mask: Int): s.F0_2 =
        s.e_2.l(durationMillis, delayMillis, easing, mask)
}
