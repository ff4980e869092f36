/*
 * Serializable wallpaper route with an optional screenshot file path.
 */
package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.ui.navigation.Screens.Wallpaper")
data class Wallpaper(
    val screenshotFilePath: String? = null
) : Screen() {
    val deepLinkPath: String = "wallpaper"
    var popTo: Screen? = null
    var authScreen: Boolean = false

    /**
     * popTo is mutable, so parent reflects any screen assigned after construction.
     */
    override val parent: ScreenNode? get() = popTo
}
