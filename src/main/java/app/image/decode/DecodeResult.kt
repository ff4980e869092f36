/*
 * Pairs a decoded image with whether it was downsampled during decoding.
 */
package app.image.decode

data class DecodeResult(val image: f2.j_2, val isSampled: Boolean)
