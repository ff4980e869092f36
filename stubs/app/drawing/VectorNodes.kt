// Stands in for the toolkit's vector-graphics pieces under the made-up names of package app.drawing, as
// TrimPathContent (the vector path node) uses them: the node base (DrawingContent), the path and path-measure
// factories (ColorPacker.createPath, AppModule.createPathMeasure) over the platform Path and PathMeasure, the
// path data (PathDataItem, PathDataNone.EMPTY, toPath), the brush, the stroke style and the draw scope
// (AppContext). Like the rest of the toolkit stand-in, the draw scope draws nothing.
package app.drawing

import android.graphics.Path
import android.graphics.PathMeasure

typealias Brush = graphics.Brush

/** A vector node: draws itself into the scope. */
abstract class DrawingContent {
    abstract fun draw(context: AppContext)
}

/** The toolkit's path over a platform path; fill type 1 is even-odd, 0 non-zero. */
class PathHolder(@JvmField val path: Path = Path()) {
    fun applyFillType(fillType: Int) {
        path.fillType = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    override fun toString(): String = path.toString()
}

object ColorPacker {
    @JvmStatic fun createPath(): PathHolder = PathHolder()
}

/** The toolkit's path measure; getSegment appends the part between two distances to [dest]. */
class PathMeasureHolder(@JvmField val measure: PathMeasure = PathMeasure()) {
    fun getSegment(start: Float, end: Float, dest: PathHolder): Boolean = measure.getSegment(start, end, dest.path, true)
}

object AppModule {
    @JvmStatic fun createPathMeasure(): PathMeasureHolder = PathMeasureHolder()
}

/** One command of a vector path's data, added to a platform path in order. */
fun interface PathDataItem {
    fun addTo(path: Path)
}

object PathDataNone {
    /** No path data: an empty command list. */
    @JvmField val EMPTY: List<PathDataItem> = emptyList()
}

/** Rebuilds [target] from the commands. */
fun List<PathDataItem>.toPath(target: PathHolder): PathHolder {
    target.path.rewind()
    for (item in this) item.addTo(target.path)
    return target
}

/** The stroke a path node draws with. */
class StrokeDashEffect(width: Float, miterLimit: Float, cap: Int, join: Int) : drawing.Stroke(width, miterLimit, cap, join)

/** The draw scope a vector node draws into. */
open class AppContext {
    open fun drawPath(path: PathHolder, brush: Brush, alpha: Float, style: drawing.DrawStyle = drawing.Fill) {}
}
