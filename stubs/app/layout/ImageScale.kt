// Stands in for Compose's ContentScale as the image loader's Compose integration reaches it under made-up
// names: ImageSize is the type, SizeKind.Unspecified the scale that keeps the image's own size (None).
package app.layout

typealias ImageSize = androidx.compose.ui.layout.ContentScale

object SizeKind {
    @JvmField val Unspecified: ImageSize = androidx.compose.ui.layout.ContentScale.None
}
