/*
 * Serializable main-graph route with an optional screen to pop to.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.ui.navigation.Screens.MainGraph")
data class MainGraph(
    val popTo: Screen? = null
) : Screen() {
    val deepLinkPath: String = "mainGraph"
    /**
     * Mutable and starts false, unlike the fixed flag in LoginGraph.
     */
    var authScreen: Boolean = false

    override val parent: ScreenNode? get() = popTo
}
