// Stands in for a network response callback under a made-up name.
package app.tasks

import java.io.IOException

interface ResponseCallback {
    fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
