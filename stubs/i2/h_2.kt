// Stands in for the image loader's decode result under its shrunk name i2.h_2: the tree's DecodeResult.
package i2

typealias h_2 = app.image.decode.DecodeResult
