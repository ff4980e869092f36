// Stands in for the image loader's ImageSource under the package the code names: the source type i2.p_2.
package app.image.decode

typealias ImageSource = i2.p_2

typealias ByteBufferMetadata = i2.e_2
