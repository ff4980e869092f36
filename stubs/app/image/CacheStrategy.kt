// Stands in for the image composables' model equality (made-up name): how two models compare and
// hash as cache keys.
package app.image

interface CacheStrategy {
    fun equalKeys(self: Any, other: Any): Boolean

    fun hashKey(self: Any): Int
}
