// Stands in for Compose UI's PointerInputModifierNode under a made-up name: receives each pass of an
// event (0 initial, 1 main, 2 final) with the changes its hit path sees.
package app.anim

import app.event.PointerChange

interface TargetNode {
    fun onPointerEvent(changes: List<PointerChange>, pass: Int)
}
