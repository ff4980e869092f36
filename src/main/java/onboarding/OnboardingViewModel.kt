package onboarding

import androidx.lifecycle.ViewModel
import app.style.StyleUiModel
import java.io.Serializable

/** The last onboarding screen: the set-up animation plays until it ends; then the screen exits. */
data class OnboardingUiState(
    val showAnimation: Boolean = false,
    val favoriteApps: List<Any?> = emptyList(),
    val style: StyleUiModel? = null,
    val animationDone: Boolean = false,
) : Serializable

/** Backs onboardingScreen: takes the apps and style chosen before it, and leaves when the animation is done. */
class OnboardingViewModel : ViewModel() {

    /** Called to leave onboarding; the screen sets it on every pass. */
    var exitOnboarding: Function0<*>? = null

    private val state = x8.f0_2(OnboardingUiState())

    /** The screen's state, read through its flow r. */
    val uiState = UiState(x8.P_2(state))

    class UiState(@JvmField val r: x8.P_2)

    private val current: OnboardingUiState get() = state.getValue() as OnboardingUiState

    /** The choices of the earlier steps arrived: the animation starts. */
    fun loadFavoriteApps(favoriteApps: List<*>, style: StyleUiModel) {
        if (current.showAnimation) return
        state.m(current, current.copy(showAnimation = true, favoriteApps = favoriteApps.toList(), style = style))
    }

    fun onAnimationComplete() {
        state.m(current, current.copy(animationDone = true))
        exitOnboarding?.invoke()
    }

    /** Back on screen after the animation ended while away: leave now. */
    fun onResume() {
        if (current.animationDone) exitOnboarding?.invoke()
    }
}
