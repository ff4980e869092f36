// Stands in for the image loader's Fetcher under the package the code names: turns a request's
// data into a fetch result.
package image.fetch

interface Fetcher {
    suspend fun fetch(): FetchResult
}
