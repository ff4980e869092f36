/*
 * Configures each ImageDecoder once its header has been read. It turns the source size and options
 * into a target size, sets that size when downscaling or in EXACT mode, and records in the shared
 * flag whether sampling happened. It then applies the allocator, memory policy, color space and
 * premultiplication settings taken from the options.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class HeaderListener(val decoder: BitmapDecoder, val wasSampled: Ref.BooleanRef) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height

        val options = decoder.options
        val dstSize = options.b
        val maxSize = f2.n_2.f(options, t2.h_2.b)
        // Width is packed into the high 32 bits, height into the low 32 bits.
        val packedSize = I3.b_2.f0(srcWidth, srcHeight, dstSize, options.c, maxSize)
        // Example: a packed value of (400L shl 32) or 300 gives dstWidth 400 and dstHeight 300.
        val dstWidth = (packedSize shr 32).toInt()
        val dstHeight = (packedSize and 0xffffffffL).toInt()

        // Calculate how to sample the image to exactly fit the target size.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val scale = I3.b_2.g0(srcWidth, srcHeight, dstWidth, dstHeight, options.c)
            // A scale below 1 means the output is smaller than the source, which is what counts as
            // sampled.
            this.wasSampled.element = scale < 1

            // A scale of 1 or more is only applied in EXACT mode; otherwise the decoder keeps the
            // source size.
            if (wasSampled.element || options.d == u2.d_2.EXACT) {
                // Example: a 4000x3000 source with a scale of 0.25 gives a 1000x750 target.
                val newWidth = (srcWidth * scale).roundToInt()
                val newHeight = (scale * srcHeight).roundToInt()

                imageDecoder.setTargetSize(
                    newWidth,
                    newHeight
                )
            }
        }

        imageDecoder.setOnPartialImageListener(i2.s_2())

        // Request a hardware bitmap if the configured bitmap config is HARDWARE.
        imageDecoder.allocator = if (t2.i.a(options) == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }

        imageDecoder.memorySizePolicy =
            if (f2.n_2.f(options, t2.i.g)) ImageDecoder.MEMORY_POLICY_LOW_RAM
            else ImageDecoder.MEMORY_POLICY_DEFAULT

        // The color space is only set when the option is non-null; otherwise the decoder's default
        // stays.
        f2.n_2.f(options, t2.i.c)?.let(imageDecoder::setTargetColorSpace)

        imageDecoder.isUnpremultipliedRequired = !f2.n_2.f(options, t2.i.d)
    }
}
