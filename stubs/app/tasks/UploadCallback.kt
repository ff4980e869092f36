// Stands in for Play services' measurement (analytics) service internals under a made-up name: the network uploader's completion callback.
package app.tasks

import java.io.IOException

interface UploadCallback {
    fun onUploadComplete(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
