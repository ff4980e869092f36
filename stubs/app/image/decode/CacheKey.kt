// Stands in for an image loader's memory-cache key under a made-up name: equal for requests of equal data.
package app.image.decode

class CacheKey(request: Request) {
    private val data = request.data

    override fun equals(other: Any?) = other is CacheKey && other.data == data

    override fun hashCode() = data?.hashCode() ?: 0
}
