// Stand-in for the event transport runtime (datatransport) under the made-up package transport: the context
// events are sent in and the runtime's uploader. Nothing is sent off the device: the uploader keeps what it was
// asked to upload.
package transport

data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: priority.Priority) {
    fun withPriority(newPriority: priority.Priority): TransportContext = copy(priority = newPriority)
}

class Uploader {
    val uploads = java.util.concurrent.CopyOnWriteArrayList<Pair<TransportContext, Int>>()

    fun upload(context: TransportContext, attemptNumber: Int) { uploads.add(context to attemptNumber) }
}

class TransportRuntime private constructor() {
    val uploader = Uploader()

    companion object {
        private val shared by lazy { TransportRuntime() }

        @JvmStatic fun getInstance(): TransportRuntime = shared
    }

    /** The events scheduled on this runtime, each with its context, log source, encoding and encoded payload. */
    val events = java.util.concurrent.CopyOnWriteArrayList<ScheduledEvent>()

    fun send(context: TransportContext, name: String, encoding: EventEncoding, payload: ByteArray) {
        events.add(ScheduledEvent(context, name, encoding, payload))
    }
}
