// Stands in for the image loader's SizeResolver under a made-up name, as its Compose integration reaches it:
// resolves the size a request is decoded at (size.AppComponent); Unspecified keeps the image's own size.
package app.draw

interface DrawSize : size.AppComponent {
    object Unspecified : DrawSize {
        override suspend fun resolve(): size.Size2 = size.Size2.ZERO
    }
}
