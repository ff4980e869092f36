// Stands in for Compose's Painter under a made-up name (package paint): something drawn at a size, with an
// intrinsic size (packed floats; both NaN when it has none).
package paint

abstract class Painter {
    abstract val intrinsicSize: Long

    abstract fun draw(scope: app.layout.DrawScope, size: Long, alpha: Float, colorFilter: graphics.ColorFilter?)
}
