/*
 * Serializable onboarding-graph route; parent is the optional popTo screen, null by default.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.ui.navigation.Screens.OnboardingGraph")
data class OnboardingGraph(
    val popTo: Screen? = null
) : Screen() {
    val deepLinkPath: String = "onboardingGraph"
    /**
     * Mutable and false by default, as in MainGraph.
     */
    var authScreen: Boolean = false

    override val parent: ScreenNode? get() = popTo
}
