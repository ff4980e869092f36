// Stands in for the image loader's ImageLoader under a made-up package; it is the served coil3 one.
package imaging

typealias ImageLoader = coil3.ImageLoader
