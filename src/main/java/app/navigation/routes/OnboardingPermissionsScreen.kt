/*
 * A serializable onboarding permissions route with an optional screen to pop back to.
 */
package app.navigation.routes

import kotlinx.serialization.Serializable

/** The onboarding permissions route. */
@Serializable
data class OnboardingPermissionsScreen(
    val popTo: Screen? = null
) : Screen() {
    /**
     * Without a popTo screen, the parent is null.
     */
    override val parent: ScreenNode? get() = popTo
}
