// Stands in for a UI library callback interface under a made-up name: a float test (accept,
// isReady) and a scale, as its one implementer answers them.
package app.events

import app.animation.AnimationFrame

interface Handler2 {
    fun getScale(): AnimationFrame

    fun accept(other: Float): Boolean

    fun isReady(scale: Float): Boolean
}
