// Stands in for Compose UI's PointerInputChange under a made-up name: one pointer's state in an event.
package app.event

class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean, @JvmField val x: Float, @JvmField val y: Float) {
    @JvmField var consumed = false
}
