/*
 * Serializable detail route keyed by a required id; its popTo is fixed at null, so parent is
 * always null.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.ui.navigation.Screens.TransparentDetail")
data class TransparentDetail(
    val id: String
) : Screen() {
    val route: String = "transparentDetail/{id}"
    val popTo: Screen? = null
    val isModal: Boolean = false

    override val parent: ScreenNode? get() = popTo
}
