// Stands in for the image loader's (coil) ImageSource.Metadata under a made-up name: what the
// source knows about its image beyond the bytes.
package imagemeta

abstract class ImageMetadata
