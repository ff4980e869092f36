// Stands in for Compose's DrawContext under a made-up name (package drawing): the size drawn into and the
// transform (DrawTransform, whose delegate is the canvas transform) that draw calls go through.
package drawing

class DrawTransform(@JvmField val delegate: Any)

class DrawContext(var size: Long = 0L) {
    @JvmField val transform = DrawTransform(canvas.CanvasTransform())
}
