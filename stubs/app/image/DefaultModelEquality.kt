// Stands in for the image composables' default model equality under its obfuscated name: two models
// are the same image when they are equal.
package app.image

object DefaultModelEquality {
    fun equals(self: Any?, other: Any?): Boolean = self == other
}
