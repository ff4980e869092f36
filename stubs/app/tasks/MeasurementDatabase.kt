// Stands in for Play services' measurement (analytics) service internals under a made-up name: its database of queued
// upload batches (table upload_queue), over a platform SQLiteDatabase.
package app.tasks

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class MeasurementDatabase(@JvmField val context: Any?, private val database: SQLiteDatabase) {
    private val logger = MeasurementLogger()

    fun assertOnWorkerThread() {}

    fun ensureInitialized() {}

    fun getDatabase(): SQLiteDatabase = database

    fun getLogger(): MeasurementLogger = logger

    fun createBatch(appId: String, rowId: Long, data: ByteArray?, uploadUri: String?, headers: String?,
                    uploadType: Int, retryCount: Int, associatedRowId: Long): QueuedBatch =
        QueuedBatch(rowId, appId, uploadUri)

    fun deleteQueuedBatch(rowId: Long) {
        database.delete("upload_queue", "rowId=?", arrayOf(rowId.toString()))
    }

    fun incrementRetryCount(rowId: Long) {
        database.execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowId = ?", arrayOf<Any>(rowId))
    }
}
