package app.ui2

import app.animation.transition.PointerLambda
import app.edit.FillType
import app.desktop.model.Page
import app.grid.GridItem
import app.icon.CellSize
import app.icon.GridPosition
import app.icon.GridSize
import app.model.HandleOptions
import app.ui.model.OnSizeChange
import geometry.DurationMark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unit.PackedSize

/** The widget resize outline: where the outline sits while an edge is dragged, how far the edge may go, and the drag's offsets. */
class ResizeOutlineTest {
    private fun offset(x: Float, y: Float) = i0.packFloats(x, y)

    /** Draws the outline on a 300x200 canvas with the drag position at (20, 10); returns what the overlay hears. */
    private fun drawOutline(fillState: FillType): Pair<Long, Long>? {
        var reported: Pair<Long, Long>? = null
        val drawer = ScrollIndicatorDrawer(
            fillState, offset(1f, 2f), offset(20f, 10f), offset(50f, 60f), 2f, 4f, 0L, HandleOptions(true, true),
            offset(8f, 8f), offset(6f, 6f), offset(8f, 8f), offset(6f, 6f),
        ) { origin, delta -> reported = origin.a to delta.a }
        val scope = A0.M_2()
        scope.d.d.d = offset(300f, 200f)
        drawer.invoke(scope)
        return reported
    }

    @Test
    fun outlineFollowsTheDraggedEdge() {
        // Dragging the start or top edge moves the outline's origin and shrinks it by the drag position.
        assertEquals(offset(20f, 10f) to offset(-20f, -10f), drawOutline(FillType.FROM_START))
        assertEquals(offset(20f, 10f) to offset(-20f, -10f), drawOutline(FillType.FROM_TOP))
        // Dragging the end or bottom edge keeps the origin and grows the outline.
        assertEquals(offset(0f, 0f) to offset(20f, 10f), drawOutline(FillType.FROM_END))
        assertEquals(offset(0f, 0f) to offset(20f, 10f), drawOutline(FillType.FROM_BOTTOM))
        // With no edge dragged the overlay is not told anything.
        assertNull(drawOutline(FillType.UNDEFINED))
    }

    @Test
    fun dragOffsetsBecomeFractionsOfTheWidgetSize() {
        val item = GridItem(3L, emptyList(), GridPosition(0, 0), GridSize(2, 1), GridPosition(1, 1), GridSize(4, 2), CellSize(100f, 100f), Page(1), 30)
        var event: Any? = null
        val size = Q.d_2.I(PackedSize((200L shl 32) or 100L))
        PointerLambda({ e: Any? -> event = e }, item, size)
            .invoke(DurationMark(offset(50f, 25f)), DurationMark(offset(100f, 50f)))
        assertEquals(OnSizeChange(item, 0.25f to 0.25f, 0.5f to 0.5f), event)
    }

    @Test
    fun draggedEdgeStaysWithinTheGridAndTheMinimumSize() {
        fun ints(a: Int, b: Int) = (a.toLong() shl 32) or b.toLong()
        // A 100x50 widget at (40, 30) in a 400x300 grid, margin 8, at least 20x10: the top and start edges may
        // move from (-48, -38) to (80, 40), the bottom and end edges from (-80, -40) to (260, 220).
        val startRange = Q.d_2.I(OffsetLambda(offset(40f, 30f), 8, ints(400, 300), ints(100, 50), ints(20, 10)).invoke())
        val endRange = Q.d_2.I(OffsetPairLambda(ints(140, 80), ints(60, 40), ints(400, 300), offset(0f, 0f), 8, ints(400, 300)).invoke())
        val mode = Q.d_2.I(FillType.FROM_TOP)
        val dragged = Q.d_2.I(DurationMark(offset(300f, -100f)))
        fun position(size: Long) = (SizeLambda(size, ints(400, 300), mode, dragged, startRange, endRange).invoke() as DurationMark).packedValue
        assertEquals(offset(80f, -38f), position(ints(100, 50)))
        mode.value = FillType.FROM_END
        assertEquals(offset(260f, -40f), position(ints(100, 50)))
        // With no edge dragged, or before the widget is measured, the drag offset is kept as it is.
        mode.value = FillType.UNDEFINED
        assertEquals(offset(300f, -100f), position(ints(100, 50)))
        mode.value = FillType.FROM_START
        assertEquals(offset(300f, -100f), position(ints(0, 50)))
    }
}
