package animation

/**
 * Compose's FloatSpringSpec under this made-up name: a spring of the given damping ratio and stiffness,
 * settled once within visibilityThreshold of its target (ImageHelper's spec source hands it out for every
 * dimension).
 */
class ImageLambda(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : FloatSpec
