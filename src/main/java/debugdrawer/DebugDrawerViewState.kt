/*
 * Serializable holder for the onboarding flag and two ask policies, each nullable.
 */
package debugdrawer

import app.wallpaper2.AskPolicy
import java.io.Serializable

data class DebugDrawerViewState(
    val isOnboarded: Boolean?,
    val defaultLauncherRequested: AskPolicy?,
    val contactsPermissionRequest: AskPolicy?,
) : Serializable
