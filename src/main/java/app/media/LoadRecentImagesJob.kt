/*
 * Queries the device's external image collection, sorted newest first by date added, and collects
 * up to ten content URIs. It then hands that list to the owner's pending callback.
 */
package app.media

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadRecentImagesJob (
    private val owner: MediaAccessManager,
) {
    /**
     * The whole query and the callback run on Dispatchers.IO. A null cursor or an empty result
     * still reaches the callback, as an empty list.
     */
    internal suspend fun run() {
        withContext(Dispatchers.IO) {
            val collection = MediaStore.Images.Media.getContentUri("external")
            val projection = arrayOf(MediaStore.Images.Media._ID)
            val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
            val results = mutableListOf<Uri>()

            val instance = owner
            instance.contentResolver.query(collection, projection, null, null, sortOrder)?.use {
                cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    var count = 0
                    // The loop ends at ten URIs or at the end of the cursor, whichever comes
                    // first. With DATE_ADDED DESC, these are the ten most recently added images.
                    while (cursor.moveToNext() && count < 10) {
                        val id = cursor.getLong(idColumn)
                        // Appends the row id to the collection URI. For example, id 42 gives the
                        // collection URI followed by /42.
                        val contentUri = ContentUris.withAppendedId(collection, id)
                        results.add(contentUri)
                        count++
                    }
            }

            // The callback is read and cleared before it is invoked. Each stored callback gets at
            // most one delivery here, and a new callback set during the invoke is kept.
            val callback = instance.pendingCallback
            instance.pendingCallback = null
            callback?.invoke(results)
        }
    }
}
