/*
 * Drop event that moves an existing desktop item, by id, to a new position.
 */
package app.dragdrop

import target.DesktopTarget as DesktopLocation

data class MoveDesktopItem(
    val itemId: Long,
    val newPosition: Pair<Int, Int>,
    val newDesktopLocation: DesktopLocation
) : DesktopState()
