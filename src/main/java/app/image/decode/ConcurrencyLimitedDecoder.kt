/*
 * Runs a blocking delegate decode while holding a semaphore permit, and uses runInterruptible so
 * cancelling the coroutine interrupts the decoding thread.
 */
package app.image.decode

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class ConcurrencyLimitedDecoder(
    val source: i2.p_2,
    val options: t2.m_2,
    val semaphore: Semaphore,
    val delegate: i2.m_2,
    val exifPolicy: ExifPolicy = ExifPolicy(0),
) : i2.j_2 {
    override suspend fun a(): DecodeResult {
        semaphore.acquire()
        try {
            return runInterruptible { delegate.decode() }
        } finally {
            // Released in finally, so a failed or cancelled decode still frees its permit.
            semaphore.release()
        }
    }
}
