// Stands in for the Compose compiler's back-action lambdas of BaseEncoder's settings screens (made-up name; an
// R8-merged lambda whose kind picks the screen): each sends its screen's back event to onUiEvent.
package app.home.style

import app.io.ResetEvent

class UiEventLambda(
    private val kind: Int,
    private val onUiEvent: Function1<*, *>
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val send = onUiEvent as Function1<Any?, Any?>
        return when (kind) {
            // The home style screen's title-bar back.
            0 -> send(ResetEvent)
            // The wallpaper category screen's back: null closes the open category.
            3 -> send(null)
            else -> throw IllegalStateException("No back action of kind $kind")
        }
    }
}
