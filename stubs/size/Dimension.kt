// Stands in for the image loading library's size types under the made-up package `size`: one
// dimension of a requested image size, and the resolver interface (named AppComponent here) that
// supplies the size a request is decoded at.
package size

/** A width or a height: a pixel count, or undefined (the image's own size is kept). */
sealed interface Dimension {
    @JvmInline
    value class Pixels(val px: Int) : Dimension {
        override fun toString() = px.toString()
    }
}

data object UndefinedDimension : Dimension

/** Resolves the size an image request is decoded at. */
interface AppComponent {
    suspend fun resolve(): Size2
}

/** The pixel count, or [default] for an undefined dimension. */
fun Dimension.pxOrElse(default: Int): Int = (this as? Dimension.Pixels)?.px ?: default
