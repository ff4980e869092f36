// Stands in for the image loader's SizeResolver under a made-up name, as its Compose integration reaches it:
// resolves the size a request is decoded at (size.AppComponent); Unspecified keeps the image's own size, as the
// tree's RealSizeResolver does.
package app.draw

interface DrawSize : size.AppComponent {
    object Unspecified : DrawSize, size.AppComponent by size.RealSizeResolver()
}
