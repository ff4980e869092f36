// Stands in for the image loader under a made-up package; it is the served coil3 one.
package app.loader

typealias ImageLoader = coil3.ImageLoader
