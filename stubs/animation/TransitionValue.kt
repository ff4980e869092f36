// Stands in for Compose's InfiniteTransition.TransitionAnimationState under a made-up package: the
// animated value in a state; with no frames it stays at its initial value.
package animation

import androidx.compose.animation.core.AnimationSpec

class TransitionValue(
    initialValue: Float,
    @JvmField val targetValue: Float,
    @JvmField val animationSpec: AnimationSpec<Float>,
    @JvmField val label: String
) {
    @JvmField val valueState: Q.SnapshotState<Float> = Q.d_2.I(initialValue)
}
