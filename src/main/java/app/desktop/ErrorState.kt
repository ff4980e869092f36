/*
 * A desktop state that carries a failure; its toString shows only the throwable.
 */
package app.desktop

data class ErrorState(val error: Throwable) : DesktopState() {
    override fun toString(): String = "Error(error=$error)"
}
