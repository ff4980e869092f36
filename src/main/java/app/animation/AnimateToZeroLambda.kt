/*
 * Suspends while the holder's animatable runs animateTo toward 0f with animationSpec.
 */
package app.animation

import s.F0_2

suspend fun AnimateToZeroLambda(animatable: AnimatableHolder, animationSpec: F0_2) {
    animatable.animatable.animateTo(0f, animationSpec = animationSpec)
}
