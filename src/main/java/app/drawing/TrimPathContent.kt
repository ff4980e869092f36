/*
 * Draws one vector path, filled and/or stroked, optionally cut down to the span between trimStart
 * and trimEnd, shifted by trimOffset. The properties are plain fields with no setters. After
 * changing pathData the caller sets needsPathRebuild, after changing trim values it sets dirty,
 * and after changing stroke settings it sets needsDashRebuild. draw consumes these flags before
 * painting the fill and then the stroke, and each is painted only when its brush is non-null.
 */
package app.drawing

import android.graphics.Paint
import android.graphics.Path
import kotlin.LazyThreadSafetyMode

class TrimPathContent : DrawingContent() {
    private val sourcePath = ColorPacker.createPath()
    /**
     * Points at sourcePath while the trim covers the whole path, and becomes a separate path only
     * after the first partial trim.
     */
    private var trimmedPath = sourcePath

    private val pathMeasure = lazy(LazyThreadSafetyMode.NONE) { AppModule.createPathMeasure() }

    var fillBrush: Brush? = null
    var fillAlpha: Float = 1f
    var strokeBrush: Brush? = null
    var strokeAlpha: Float = 1f

    var cap: Int = Paint.Cap.BUTT.ordinal
    var join: Int = Paint.Join.MITER.ordinal
    var miterLimit: Float = 4f
    var strokeWidth: Float = 0f

    var pathData: Any = PathDataNone.EMPTY

    var trimStart: Float = 0f
    var trimEnd: Float = 1f
    var trimOffset: Float = 0f

    var needsPathRebuild: Boolean = true
    var needsDashRebuild: Boolean = true
    var dirty = false

    private var dashEffect: StrokeDashEffect? = null

    override fun draw(context: AppContext) {
        when {
            needsPathRebuild -> {
                (pathData as List<PathDataItem>).toPath(sourcePath)
                rebuildTrimmedPath()
            }
            dirty -> rebuildTrimmedPath()
        }
        needsPathRebuild = false
        dirty = false

        fillBrush?.let { brush ->
            context.drawPath(trimmedPath, brush, fillAlpha)
        }

        strokeBrush?.let { brush ->
            val dashEffect = when {
                needsDashRebuild || dashEffect == null -> StrokeDashEffect(strokeWidth, miterLimit, cap, join).also {
                    dashEffect = it
                    needsDashRebuild = false
                }
                else -> dashEffect!!
            }

            context.drawPath(trimmedPath, brush, strokeAlpha, dashEffect)
        }
    }

    private fun rebuildTrimmedPath() {
        if (trimStart == 0f && trimEnd == 1f) {
            trimmedPath = sourcePath
            return
        }

        when {
            // First partial trim: allocate a separate path so that writing segments never
            // overwrites sourcePath.
            trimmedPath == sourcePath -> trimmedPath = ColorPacker.createPath()
            else -> {
                // Keep the fill type across the rewind
                val fillType = if (trimmedPath.path.fillType == Path.FillType.EVEN_ODD) 1 else 0
                trimmedPath.path.rewind()
                trimmedPath.applyFillType(fillType)
            }
        }

        pathMeasure.value.measure.setPath(sourcePath.path, false)

        val length = pathMeasure.value.measure.length
        // Example with length 100, trimStart 0.5, trimEnd 1 and trimOffset 0.25: start is 75 and
        // end is 25, so the wrap branch below draws 75..100 and then 0..25.
        val start = (trimStart + trimOffset) % 1f * length
        val end = (trimEnd + trimOffset) % 1f * length

        when {
            start > end -> {
                pathMeasure.value.getSegment(start, length, trimmedPath)
                pathMeasure.value.getSegment(0f, end, trimmedPath)
            }
            else -> pathMeasure.value.getSegment(start, end, trimmedPath)
        }
    }

    override fun toString(): String {
        return sourcePath.toString()
    }
}
