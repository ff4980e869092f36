/*
 * Drop event that places an app, by package name, at a desktop position.
 */
package app.dragdrop

import target.DesktopTarget as DesktopLocation

data class AddAppToDesktop(
    val packageName: String,
    val newPosition: Pair<Int, Int>,
    val newDesktopLocation: DesktopLocation
) : DesktopState()
