// Stands in for Play services' measurement (analytics) service internals under a made-up name: the backoff of one upload
// destination: attempts so far and the next retry time, doubling from one minute.
package app.tasks

class UploadBackoff(manager: MeasurementManager) {
    @JvmField var attempts = 1
    @JvmField var nextRetryTime = computeNextRetryTime()

    fun computeNextRetryTime(): Long = System.currentTimeMillis() + (60_000L shl minOf(attempts - 1, 10))
}
