/*
 * Builds a BitmapDecoder for a fetched result only when the bitmap config is ARGB_8888 or
 * HARDWARE. It first tries a file path from the result's source, then falls back to an
 * ImageDecoder source chosen by the kind of data source. An unsupported kind, a foreign resource
 * package or a failed seek yields null. Every decoder it builds shares this factory's semaphore,
 * so they all draw on one concurrency limit.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.util.concurrent.Callable
import kotlinx.coroutines.sync.Semaphore

class DecoderFactory(val semaphore: Semaphore) : i2.i {
    override fun a(
        result: k2.i,
        options: t2.m_2
    ): i2.j_2? {
        val config = t2.i.a(options)
        // Any other config returns null before the source is touched.
        if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) {
            return null
        }

        val source = result.a
        // A path is only asked for when the source's type equals b9.n_2.d; otherwise the
        // data-source branches below decide.
        val path =
            if (source.A() == b9.n_2.d) source.B()
            else null
        return (path?.let { _ ->
            ImageDecoder.createSource(path.g())
        } ?: run {
            val context = options.a
            when (val dataSource = source.F()) {
                is i2.a_2 -> ImageDecoder.createSource(
                    context.assets,
                    dataSource.a
                )
                is i2.f_2 -> {
                    try {
                        val descriptor = dataSource.a
                        // Moves the descriptor to its start offset, so decoding begins there
                        // rather than wherever an earlier read left the file position.
                        Os.lseek(
                            descriptor.fileDescriptor,
                            descriptor.startOffset,
                            OsConstants.SEEK_SET
                        )
                        ImageDecoder.createSource(Callable { descriptor })
                    } catch (e: ErrnoException) {
                        null
                    }
                }
                is i2.q_2 -> {
                    // Resource ids are only decoded for this app's own package, because
                    // context.resources cannot resolve another package's ids.
                    if (dataSource.a == context.packageName) {
                        ImageDecoder.createSource(context.resources, dataSource.b)
                    } else {
                        null
                    }
                }
                is i2.e_2 -> ImageDecoder.createSource(dataSource.a)
                else -> null
            }
        })?.let { the_source ->
            BitmapDecoder(
                the_source,
                source,
                options,
                semaphore
            )
        }
    }
}
