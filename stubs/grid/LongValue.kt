// Stands in for the widget grid's size limits under a made-up name: the grid's limits in cells
// (primary: the grid, secondary: the original widget size) and one cell's size in pixels.
package grid

import android.util.Size

class LongValue(@JvmField val primaryLimits: Size, @JvmField val secondaryLimits: Size, @JvmField val cellSize: Size)
