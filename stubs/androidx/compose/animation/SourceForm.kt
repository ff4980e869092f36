// Stand-in for Compose's source-form animation API (androidx.compose.animation): colours jump to their target;
// AnimatedVisibility shows its content while visible.
package androidx.compose.animation

fun animateColorAsState(targetValue: j0.r_2, animationSpec: Any? = null, label: String = "ColorAnimation",
                        finishedListener: ((j0.r_2) -> Unit)? = null): Q.Y0_2<j0.r_2> =
    androidx.compose.runtime.rememberUpdatedState(targetValue)

data class EnterTransition(val name: String)
data class ExitTransition(val name: String)
/**
 * These ignore all their arguments and keep only a name, unlike Compose, whose transitions carry
 * the spec, scale, alpha and origin given.
 */
fun scaleIn(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, initialScale: Float = 0f, transformOrigin: Any? = null) = EnterTransition("scaleIn")
fun scaleOut(animationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null, targetScale: Float = 0f, transformOrigin: Any? = null) = ExitTransition("scaleOut")
fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f) = EnterTransition("fadeIn")
fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f) = ExitTransition("fadeOut")

fun AnimatedVisibility(visible: Boolean, modifier: c0.o = c0.o, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: AnimatedVisibilityScope.() -> Unit) {
    val composer = androidx.compose.runtime.currentComposer
    composer.S(if (visible) 1 else 0)
    if (visible) AnimatedVisibilityScope.INSTANCE.content()
    composer.p(false)
}
