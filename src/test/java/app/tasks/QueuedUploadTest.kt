/*
 * Tests the measurement upload queue on an in-memory SQLite table laid out like upload_queue. The
 * first test inserts a batch row and a pending row, linked through UploadStatusParcel. It reports
 * two failed attempts and then a success through a BackgroundTask over MeasurementServiceImpl. It
 * then checks retry counts, the per-URI backoff, deletion of the batch and promotion of the
 * pending row. The second test checks that a BackgroundTask built with a ServiceClient passes the
 * status to the bound RemoteService.
 */
package app.tasks

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QueuedUploadTest {

    /**
     * Returns the row's type and retry count by rowid, or null once the row is deleted.
     */
    private fun row(db: SQLiteDatabase, rowId: Long): Pair<Int, Int>? =
        db.rawQuery("SELECT upload_type, retry_count FROM upload_queue WHERE rowid=?", arrayOf(rowId.toString())).use {
            if (it.moveToFirst()) it.getInt(0) to it.getInt(1) else null
        }

    @Test
    fun failedBatchIsKeptWithBackoffAndDeliveredOneIsDeletedPromotingItsPendingRow() {
        // A null path gives an in-memory database that disappears with the test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE upload_queue (app_id TEXT, measurement_batch BLOB, upload_uri TEXT, upload_headers TEXT, " +
            "upload_type INTEGER, retry_count INTEGER, creation_timestamp INTEGER, associated_row_id INTEGER)")
        // Every row starts with retry count 0 and the same upload URI, the key the backoff map is
        // looked up by.
        fun insert(type: Int): Long = db.insert("upload_queue", null, ContentValues().apply {
            put("app_id", "app"); put("measurement_batch", byteArrayOf(1)); put("upload_uri", "http://127.0.0.1/upload")
            put("upload_type", type); put("retry_count", 0); put("creation_timestamp", 1L); put("associated_row_id", 0L)
        })
        val batch = insert(1)
        val pending = insert(4)
        // Enables FeatureFlags.QUEUED_UPLOADS in the config handed to the manager through
        // MeasurementContext.
        val config = MeasurementConfig().apply { enabled.add(FeatureFlags.QUEUED_UPLOADS) }
        val manager = MeasurementManager(MeasurementDatabase(MeasurementContext(config), db))
        val service = MeasurementServiceImpl(manager)
        val app = AppInfo("app", "app")

        // Two failed attempts: the batch stays queued, its retry count and its destination's backoff grow.
        BackgroundTask(UploadStatusParcel(batch, 2, pending), service, app, 0).run()
        // Backoff state is kept per upload URI.
        val backoff = manager.uploadBackoffs["http://127.0.0.1/upload"] as UploadBackoff
        val firstRetry = backoff.nextRetryTime
        BackgroundTask(UploadStatusParcel(batch, 2, pending), service, app, 0).run()
        // The batch keeps type 1 and its retry count is now 2.
        assertEquals(1 to 2, row(db, batch))
        assertEquals(2, backoff.attempts)
        assertTrue(backoff.nextRetryTime > firstRetry)
        // The pending row is untouched while its batch keeps failing.
        assertEquals(4 to 0, row(db, pending))

        // Delivered: the backoff is cleared, the batch deleted and its pending row promoted to type 1.
        BackgroundTask(UploadStatusParcel(batch, 1, pending), service, app, 0).run()
        assertFalse(manager.uploadBackoffs.containsKey("http://127.0.0.1/upload"))
        assertEquals(null, row(db, batch))
        assertEquals(1 to 0, row(db, pending))
    }

    @Test
    fun uploadStatusBuiltWithTheClientGoesToTheBoundService() {
        val sent = mutableListOf<UploadStatusParcel>()
        val client = ServiceClient()
        client.service = object : RemoteService {
            override fun updateUploadStatus(appInfo: AppInfo, status: UploadStatusParcel) { sent += status }
            override fun getAppInstanceId(appInfo: AppInfo): String? = null
            override fun setDefaultEventParameters(appInfo: AppInfo, parameters: Bundle?) {}
        }
        val status = UploadStatusParcel(7, 1, 0)
        // Built with the client, the task sends the status through the bound service stub, which
        // records it.
        BackgroundTask(client, AppInfo("app", "app"), status, 5).run()
        // Sent exactly once and equal to the status built above.
        assertEquals(listOf(status), sent)
    }
}
