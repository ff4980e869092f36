// Stands in for the transform a draw context applies to its canvas, under a made-up name: the stand-in draws
// nothing, so it keeps the translation the drawing code sets.
package canvas

class CanvasTransform {
    var translateX = 0f
        private set
    var translateY = 0f
        private set

    fun translate(dx: Float, dy: Float) {
        translateX += dx
        translateY += dy
    }
}
