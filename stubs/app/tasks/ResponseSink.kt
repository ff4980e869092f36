// Stands in for a network response sink under a made-up name.
package app.tasks

import java.io.IOException

interface ResponseSink {
    fun handleResponse(handled: Boolean, status: Int, error: IOException?, body: ByteArray?, name: String?, list: ArrayList<*>?)
}
