// Stand in for the compiled lambdas of ComposeUtilsKt2's onboarding composables (made-up names): their restart
// lambdas, the view model's loading task, and the effects and listeners of the set-up animation.
package onboarding

import app.compose.search.onboardingContent
import app.compose.search.zoomBox
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reruns onboardingContent with its arguments (kind 0). */
class OnboardingContentRestart(
    private val showAnimation: Boolean,
    private val onAnimationComplete: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        onboardingContent(showAnimation, onAnimationComplete, composer as Q.o, changed or 1)
}

/** Reruns zoomBox with its arguments (kind 0). */
class ZoomBoxRestart(private val changed: Int, private val kind: Int, private val onAnimationComplete: Function0<*>) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        zoomBox(onAnimationComplete, composer as Q.o, changed or 1)
}

/**
 * Applies the apps and style chosen before, then shows the animation (DelayedActionContinuation, launched in the view
 * model's scope). The stand-in composer never skips, so onboardingScreen's body launches this on every pass of the
 * whole composition, where Compose reruns that body only when its own inputs change: one run per view model applies.
 */
class LoadFavoriteAppsTask(
    private val viewModel: app.settings.SettingsViewModel,
    private val favoriteApps: List<*>,
    private val styleUiModel: app.style.StyleUiModel,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { if (started.add(viewModel)) app.settings.DelayedActionContinuation(viewModel, favoriteApps, styleUiModel) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private companion object {
        val started: MutableSet<Any> = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.WeakHashMap()))
    }
}

/** The effect that sets the finished flag once the animation's progress reaches the end. */
class ProgressCompletionEffect(
    private val progress: Q.Y0_2<*>,
    private val finished: Q.a0_2<*>,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { if ((progress.value as Number).toFloat() >= 1f) (finished as Q.a0_2<Any?>).value = true }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The effect that starts the zoom on the first pass. */
class StartZoomEffect(private val started: Q.a0_2<*>, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { (started as Q.a0_2<Any?>).value = true }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The zoom's finished listener (kind 0): the zoom ends the animation. */
class ZoomFinishedListener(private val onAnimationComplete: Function0<*>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        onAnimationComplete.invoke()
    }
}
