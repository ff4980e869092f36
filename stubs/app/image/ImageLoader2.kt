// Stands in for the image loader's implementation under a made-up name: delegate holds the part it builds
// lazily, on first use (lazyValue).
package app.image

class ImageLoader2(val delegate: Delegate) {
    class Delegate(val lazyValue: Lazy<Any?>)
}
