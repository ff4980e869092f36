// Stand-in for the event transport library's client side under the made-up package transport: an event with its
// priority, the encoding its payload is sent in, the transformer that encodes it, the callback told once it is
// scheduled, and the factory of a named transport.
package transport

typealias EventPriority = priority.Priority

data class EventEncoding(val name: String)

class TransportEvent<T>(val payload: T, val priority: EventPriority)

fun interface EventTransformer<T> {
    fun apply(value: T): ByteArray
}

fun interface EventScheduleCallback {
    fun onSchedule(error: Exception?)
}

interface EventTransport<T> {
    fun schedule(event: TransportEvent<T>, callback: EventScheduleCallback)
}

interface EventTransportFactory {
    fun <T> getTransport(name: String, encoding: EventEncoding, transformer: EventTransformer<T>): EventTransport<T>
}

class ScheduledEvent(val context: TransportContext, val name: String, val encoding: EventEncoding, val payload: ByteArray)
