/*
 * Places a placeable in one of four ways chosen by variant, and the secondary constructor picks
 * centring.
 */
package app.apps

import app.layout.Placeable
import app.layout.PlacementScope
import kotlin.math.roundToInt

class PositionLambda(
    private val placeable: Placeable,
    private val x: Int,
    private val y: Int,
    private val variant: Int,
) : (PlacementScope) -> Unit {
    constructor(x: Int, placeable: Placeable, y: Int) : this(placeable, x, y, 1)

    override fun invoke(scope: PlacementScope) {
        when (variant) {
            0 -> PlacementScope.place(scope, placeable, -x, -y)
            1 -> {
                // Centres the placeable in an area of x by y.
                val cx = ((x - placeable.width) / 2f).roundToInt()
                val cy = ((y - placeable.height) / 2f).roundToInt()
                PlacementScope.place(scope, placeable, cx, cy)
            }

            // Variant 2 uses placeRelative, and any other unlisted variant uses plain place.
            2 -> PlacementScope.placeRelative(scope, placeable, x, y)
            else -> PlacementScope.place(scope, placeable, x, y)
        }
    }
}
