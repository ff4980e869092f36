// Stands in for the image loader's pixel dimension under a made-up package: size.Dimension.Pixels.
package sizing

typealias PixelDimension = size.Dimension.Pixels
