package app.ui2

import org.junit.Assert.assertEquals
import org.junit.Test

/** The desktop page grid: cells split the space the background leaves, items span and sit on cells. */
class DesktopGridLayoutTest {
    private class Placeable(width: Int, height: Int) : y0.Q_2(width, height)

    /** A child with [parentData]; it takes exactly the size its constraints fix and reports [intrinsic] (w, h). */
    private class Child(private val parentData: Any?, private val intrinsic: Pair<Int, Int> = 0 to 0) : y0.F_2 {
        var placeable: Placeable? = null
        override fun i(): Any? = parentData
        override fun Q(height: Int): Int = intrinsic.first
        override fun X(width: Int): Int = intrinsic.second
        override fun d(constraints: Long): y0.Q_2 =
            Placeable(W0.a_2.h(constraints), W0.a_2.g(constraints)).also { placeable = it }
    }

    private fun at(x: Int, y: Int) = (x.toLong() shl 32) or y.toLong()

    @Test
    fun cellsSplitTheRemainingSpaceAndItemsSpanThem() {
        val background = Child(ConfigValueHolder(1, 1), 200 to 100)
        val app = Child(GridContentItemData(0 to 0, 1, 1, 1f))
        val widget = Child(GridContentItemData(2 to 1, 2, 1, 0f))
        val scope = object : y0.I_2 {
            override val density = 1f
            override val fontScale = 1f
        }
        val result = with(GridMeasurePolicy(4, 2)) { scope.f(listOf(app, background, widget), I3.b_2.m0(0, 1000, 0, 600)) }
        result.placeChildren()

        // 1000 - 200 over 4 columns and 600 - 100 over 2 rows: cells of 200 x 250.
        assertEquals(1000 to 600, result.width to result.height)
        assertEquals(200 to 100, background.placeable!!.width to background.placeable!!.height)
        assertEquals(200 to 250, app.placeable!!.width to app.placeable!!.height)
        assertEquals(400 to 250, widget.placeable!!.width to widget.placeable!!.height)
        // Items start half the background size in, at their start cell; the background sits on its own cell.
        assertEquals(at(100, 50), app.placeable!!.position)
        assertEquals(at(500, 300), widget.placeable!!.position)
        assertEquals(at(200, 250), background.placeable!!.position)
    }
}
