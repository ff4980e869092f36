// Stands in for the image loader's image helpers under a made-up name: the same as imaging.ImageDecoder2.
package app.image

typealias ImageDecoder2 = imaging.ImageDecoder2
