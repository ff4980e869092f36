package app.animation

import androidx.compose.animation.core.Animatable

/** Keeps the float Animatable that AnimateFloatLambda and AnimateToZeroLambda drive. */
class AnimatableHolder(val animatable: Animatable<Float, Any?> = Animatable(0f))
