// Stands in for the vector-drawable path parser's PathDataNode under a made-up name: one SVG path
// command with its numbers, and the drawing of a list of them onto an android.graphics.Path.
package pathdata

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a list of SVG path commands onto an android.graphics.Path. toPath walks the commands and
 * keeps the current point, last control point and subpath start in one shared array. draw repeats
 * each command once for every full group of its values, and lowercase commands count from the
 * current point.
 */
class PathSegment(@JvmField val command: Char, @JvmField val values: FloatArray) {
    companion object {
        @JvmStatic
        fun toPath(nodes: Array<PathSegment>, path: Path) {
            val p = FloatArray(6) // current x, y; control x, y; subpath start x, y
            var previous = 'm'
            for (node in nodes) {
                draw(path, p, previous, node.command, node.values)
                previous = node.command
            }
        }

        private fun argCount(command: Char): Int = when (command.lowercaseChar()) {
            'z' -> 0
            'h', 'v' -> 1
            'm', 'l', 't' -> 2
            's', 'q' -> 4
            'c' -> 6
            'a' -> 7
            else -> throw IllegalArgumentException("Unknown path command $command")
        }

        private fun draw(path: Path, p: FloatArray, previous: Char, command: Char, v: FloatArray) {
            val n = argCount(command)
            if (n == 0) {
                path.close()
                p[0] = p[4]; p[1] = p[5]; p[2] = p[4]; p[3] = p[5]
                path.moveTo(p[0], p[1])
                return
            }
            var prev = previous
            var i = 0
            while (i + n <= v.size) {
                val rel = command.isLowerCase()
                val ox = if (rel) p[0] else 0f
                val oy = if (rel) p[1] else 0f
                when (command.lowercaseChar()) {
                    'm' -> {
                        p[0] = ox + v[i]; p[1] = oy + v[i + 1]
                        if (i == 0) { path.moveTo(p[0], p[1]); p[4] = p[0]; p[5] = p[1] } else path.lineTo(p[0], p[1])
                    }
                    'l' -> { p[0] = ox + v[i]; p[1] = oy + v[i + 1]; path.lineTo(p[0], p[1]) }
                    'h' -> { p[0] = ox + v[i]; path.lineTo(p[0], p[1]) }
                    'v' -> { p[1] = oy + v[i]; path.lineTo(p[0], p[1]) }
                    'c' -> {
                        path.cubicTo(ox + v[i], oy + v[i + 1], ox + v[i + 2], oy + v[i + 3], ox + v[i + 4], oy + v[i + 5])
                        p[2] = ox + v[i + 2]; p[3] = oy + v[i + 3]; p[0] = ox + v[i + 4]; p[1] = oy + v[i + 5]
                    }
                    's' -> {
                        val smooth = prev.lowercaseChar() == 'c' || prev.lowercaseChar() == 's'
                        val cx = if (smooth) 2 * p[0] - p[2] else p[0]
                        val cy = if (smooth) 2 * p[1] - p[3] else p[1]
                        path.cubicTo(cx, cy, ox + v[i], oy + v[i + 1], ox + v[i + 2], oy + v[i + 3])
                        p[2] = ox + v[i]; p[3] = oy + v[i + 1]; p[0] = ox + v[i + 2]; p[1] = oy + v[i + 3]
                    }
                    'q' -> {
                        path.quadTo(ox + v[i], oy + v[i + 1], ox + v[i + 2], oy + v[i + 3])
                        p[2] = ox + v[i]; p[3] = oy + v[i + 1]; p[0] = ox + v[i + 2]; p[1] = oy + v[i + 3]
                    }
                    't' -> {
                        val smooth = prev.lowercaseChar() == 'q' || prev.lowercaseChar() == 't'
                        val cx = if (smooth) 2 * p[0] - p[2] else p[0]
                        val cy = if (smooth) 2 * p[1] - p[3] else p[1]
                        path.quadTo(cx, cy, ox + v[i], oy + v[i + 1])
                        p[2] = cx; p[3] = cy; p[0] = ox + v[i]; p[1] = oy + v[i + 1]
                    }
                    'a' -> {
                        val x1 = ox + v[i + 5]
                        val y1 = oy + v[i + 6]
                        arc(path, p[0], p[1], x1, y1, v[i], v[i + 1], v[i + 2], v[i + 3] != 0f, v[i + 4] != 0f)
                        p[0] = x1; p[1] = y1
                    }
                }
                if (command.lowercaseChar() != 'c' && command.lowercaseChar() != 's' &&
                    command.lowercaseChar() != 'q' && command.lowercaseChar() != 't') {
                    p[2] = p[0]; p[3] = p[1]
                }
                prev = command
                i += n
            }
        }

        /** An SVG elliptical arc from (x0, y0) to (x1, y1), through its centre parametrisation. */
        private fun arc(path: Path, x0: Float, y0: Float, x1: Float, y1: Float, radiusX: Float, radiusY: Float,
                        rotation: Float, largeArc: Boolean, sweep: Boolean) {
            var rx = Math.abs(radiusX).toDouble()
            var ry = Math.abs(radiusY).toDouble()
            if (rx == 0.0 || ry == 0.0 || (x0 == x1 && y0 == y1)) { path.lineTo(x1, y1); return }
            val phi = Math.toRadians(rotation.toDouble())
            val dx = (x0 - x1) / 2.0
            val dy = (y0 - y1) / 2.0
            val x1p = cos(phi) * dx + sin(phi) * dy
            val y1p = -sin(phi) * dx + cos(phi) * dy
            val scale = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry)
            if (scale > 1) { rx *= sqrt(scale); ry *= sqrt(scale) }
            val num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p
            val den = rx * rx * y1p * y1p + ry * ry * x1p * x1p
            var coef = sqrt(Math.max(0.0, num / den))
            if (largeArc == sweep) coef = -coef
            val cxp = coef * rx * y1p / ry
            val cyp = -coef * ry * x1p / rx
            val cx = cos(phi) * cxp - sin(phi) * cyp + (x0 + x1) / 2.0
            val cy = sin(phi) * cxp + cos(phi) * cyp + (y0 + y1) / 2.0
            val start = atan2((y1p - cyp) / ry, (x1p - cxp) / rx)
            var extent = atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx) - start
            if (sweep && extent < 0) extent += 2 * Math.PI
            if (!sweep && extent > 0) extent -= 2 * Math.PI
            val arcPath = Path()
            arcPath.arcTo(RectF((cx - rx).toFloat(), (cy - ry).toFloat(), (cx + rx).toFloat(), (cy + ry).toFloat()),
                Math.toDegrees(start).toFloat(), Math.toDegrees(extent).toFloat(), true)
            if (rotation != 0f) {
                val matrix = Matrix()
                matrix.setRotate(rotation, cx.toFloat(), cy.toFloat())
                arcPath.transform(matrix)
            }
            // The arc is drawn with arcTo on its centre's oval, rotated, then added by addPath as
            // a contour of its own. The library instead appends Bézier curves to the current
            // contour.
            path.addPath(arcPath)
        }
    }
}
