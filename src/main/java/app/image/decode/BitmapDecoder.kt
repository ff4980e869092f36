/*
 * Decodes one image source into a bitmap while holding a semaphore permit, closes the wrapped
 * resource afterward and reports whether the header listener downsampled the image.
 */
package app.image.decode

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore

class BitmapDecoder(
    val source: ImageDecoder.Source,
    val resource: AutoCloseable,
    val options: t2.m_2,
    val semaphore: Semaphore
) : i2.j_2 {
    override suspend fun a(): DecodeResult {
        // The permit is acquired before the try, so a cancelled acquire never releases a permit it
        // did not get.
        semaphore.acquire()
        try {
            return resource.use {
                val wasSampled = Ref.BooleanRef()
                // The listener runs inside decodeBitmap, so wasSampled is settled by the time this
                // call returns.
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderListener(this, wasSampled))
                DecodeResult(
                    image = f2.n_2.d(bitmap),
                    isSampled = wasSampled.element
                )
            }
        } finally {
            semaphore.release()
        }
    }
}
