/*
 * Builds a cache key whose equality and hash combine the strategy, the strategy's own key
 * comparison and hashing, and the image loader. Two keys match only when all three agree.
 */
package app.util5

import app.image.CacheStrategy
import coil3.ImageLoader

class CacheKey(
    val key: Any,
    val strategy: CacheStrategy,
    val config: ImageLoader,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return strategy == other.strategy && strategy.equalKeys(key, other.key) && config == other.config
    }

    override fun hashCode(): Int {
        var result = strategy.hashCode()
        result = 31 * result + strategy.hashKey(key)
        result = 31 * result + config.hashCode()
        return result
    }
}
