// Stands in for the image loader's singleton factory under a made-up package; it is the served
// coil3 SingletonImageLoader.Factory.
package imaging

typealias ImageLoaderFactory = coil3.SingletonImageLoader.Factory
