// Stand-in for Compose's animation specs and animated values (androidx.compose.animation.core): specs are plain
// values; an animated value jumps straight to its target (the stand-in does not animate).
package androidx.compose.animation.core

fun interface Easing { fun transform(fraction: Float): Float }
val LinearEasing = Easing { it }
val FastOutSlowInEasing = Easing { it }

data class AnimationSpec<T>(val kind: String, val durationMillis: Int = 0, val delayMillis: Int = 0, val easing: Easing? = null)

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing) =
    AnimationSpec<T>("tween", durationMillis, delayMillis, easing)
fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null) = AnimationSpec<T>("spring")
enum class RepeatMode { Restart, Reverse }
fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: Any? = null) = AnimationSpec<T>("infiniteRepeatable", animation.durationMillis)

fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = 0.01f,
                        label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): Q.Y0_2<Float> =
    androidx.compose.runtime.rememberUpdatedState(targetValue)

/** Animatable: holds its value in state; animateTo reaches the target at once (the stand-in has no frames). */
class Animatable<T, V>(initialValue: T) {
    private val state = Q.d_2.I(initialValue)
    val value: T get() = state.value
    var targetValue: T = initialValue
        private set
    suspend fun animateTo(targetValue: T, animationSpec: Any? = null) {
        this.targetValue = targetValue
        state.value = targetValue
    }
    suspend fun snapTo(targetValue: T) = animateTo(targetValue)
}

fun Animatable(initialValue: Float): Animatable<Float, Any?> = Animatable<Float, Any?>(initialValue)
