/*
 * Serializable route for the login graph with an optional screen to pop to.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.ui.navigation.Screens.LoginGraph")
data class LoginGraph(
    val popTo: Screen? = null
) : Screen() {
    val deepLinkPath: String = "loginGraph"
    val authScreen: Boolean = true

    /**
     * Parent is popTo; null when none given.
     */
    override val parent: ScreenNode? get() = popTo
}
