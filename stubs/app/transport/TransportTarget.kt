// Stands in for the data transport library's destination description under a made-up name: backend name,
// optional extras and priority.
package app.transport

import app.priority.Priority

class TransportTarget(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority)
