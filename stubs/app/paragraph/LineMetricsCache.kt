// Stand-in for Compose foundation's MinLinesConstrainer under the made-up name app.paragraph.LineMetricsCache:
// the inputs a text's line heights are measured with, and the last one made, which callers reuse when
// their inputs match. Nothing is measured.
package app.paragraph

import app.ui.FontFamilyResolver
import app.unit.DensityValues
import app.unit.TextDirection
import androidx.compose.ui.text.TextStyle

class LineMetricsCache(
    @JvmField val direction: TextDirection,
    @JvmField val inputStyle: TextStyle,
    @JvmField val density: DensityValues,
    @JvmField val fontResolver: FontFamilyResolver,
) {
    companion object {
        @JvmStatic var last: LineMetricsCache? = null
    }
}
