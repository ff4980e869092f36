/*
 * Pairs a DrawableResult with an extras map under value equality, and hashCode is the image hash
 * times 31 plus the extras hash, so it stays consistent with equals.
 */
package app.cache2

import app.compose.search.toUnmodifiableMap
import imaging.DrawableResult

class CacheValue(
    val image: DrawableResult,
    extras: Map<String, Any?>,
) {
    val extras = extras.toUnmodifiableMap()

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is CacheValue &&
                image == other.image &&
                extras == other.extras
    }

    override fun hashCode() = image.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Value(image=$image, extras=$extras)"
}
