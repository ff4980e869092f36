/*
 * Suspends while the holder's animatable runs animateTo toward targetValue with animationSpec.
 */
package app.animation

import s.F0_2

suspend fun AnimateFloatLambda(animatable: AnimatableHolder, targetValue: Float, animationSpec: F0_2) {
    animatable.animatable.animateTo(targetValue, animationSpec)
}
