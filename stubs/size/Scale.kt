// Stands in for the image loader's Scale under the made-up package `size`: how an image is fitted
// to a requested size, filling it (FILL) or fitting inside it (FIT).
package size

enum class Scale {
    FILL,
    FIT,
}
