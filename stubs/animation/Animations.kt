// Stands in for Compose's infinite-transition composables and animation specs under a made-up name;
// the specs hand on to androidx.compose.animation.core's stand-ins.
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Animations {
    @JvmStatic
    fun rememberInfiniteTransition(label: String, composer: Q.o, changed: Int): InfiniteTransition =
        InfiniteTransition(label)

    /**
     * Ignores the transition, so nothing animates the value; in Compose the value joins the
     * transition and moves between its two values.
     */
    @JvmStatic
    fun animateFloat(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>,
        label: String, composer: Q.o, changed: Int, defaults: Int
    ): TransitionValue = TransitionValue(initialValue, targetValue, animationSpec, label)

    @JvmStatic
    fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: Int, defaults: Int): AnimationSpec<T> =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): AnimationSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}
