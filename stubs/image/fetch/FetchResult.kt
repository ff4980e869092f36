// Stands in for the image loader's FetchResult under the package the code names: a fetched image,
// or a source still to be decoded.
package image.fetch

interface FetchResult
