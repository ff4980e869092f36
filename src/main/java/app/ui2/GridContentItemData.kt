/*
 * Holds a grid child's start cell, column and row span and weight as layout parent data, with
 * value equality over all five values and a hash built from the same values in the same order.
 */
package app.ui2

import y0.N_2

/**
 * Parent data of a grid item: its start cell, its span in columns and rows, and its weight.
 */
class GridContentItemData(
    val startGridPos: Pair<Int, Int>,
    val width: Int,
    val height: Int,
    val weight: Float
) : N_2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) {
            return false
        }
        other as GridContentItemData

        if (width != other.width) return false
        if (height != other.height) return false
        if (startGridPos.first != other.startGridPos.first) return false
        if (startGridPos.second != other.startGridPos.second) return false
        // Floats are compared with !=, so two distinct instances whose weight is NaN are never
        // equal.
        if (weight != other.weight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + startGridPos.first
        result = 31 * result + startGridPos.second
        result = 31 * result + weight.hashCode()
        return result
    }

    /**
     * Returns the instance itself as the parent data.
     */
    override fun W0.b_2.o(): Any {
        return this@GridContentItemData
    }

}
