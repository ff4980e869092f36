// Stands in for Play services' measurement (analytics) service internals under a made-up name: the uploader that sends queued
// batches: its store, config, connectivity and upload scheduling.
package app.tasks

class UploadService(@JvmField val batchStore: BatchStore, @JvmField val networkMonitor: NetworkMonitor) {
    @JvmField var uploading = false
    @JvmField var scheduled = 0
    @JvmField val queuedApps = ArrayList<String?>()
    private val config = MeasurementConfig()
    private val logger = MeasurementLogger()

    fun logger(): MeasurementLogger = logger

    fun config(): MeasurementConfig = config

    fun scheduleUpload() {
        scheduled++
    }

    fun uploadQueued(appId: String?) {
        queuedApps.add(appId)
    }

    fun releaseUpload() {}

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) = MeasurementController.checkInitialized(component)
    }
}
