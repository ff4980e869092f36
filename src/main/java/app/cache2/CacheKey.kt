/*
 * Pairs a string key with an extras map; equals and hashCode both use the key and the extras, so
 * keys with equal strings and equal extras find the same entry in hash-based maps.
 */
package app.cache2

import app.compose.search.toUnmodifiableMap

class CacheKey(
    val key: String,
    extras: Map<String, Any?>,
) {
    val extras = extras.toUnmodifiableMap()

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is CacheKey &&
                key == other.key &&
                extras == other.extras
    }

    override fun hashCode() = key.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"
}
