// Stands in for the image loader's size precision under the made-up package `size`: whether the
// decoded image must match the requested size exactly or may be larger.
package size

enum class Precision {
    EXACT,
    INEXACT,
}
