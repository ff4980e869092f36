// Stands in for the image loader's DataSource under the package the code names: where a fetched
// image came from.
package app.image.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
