// Stand-in for the event transport runtime's transport factory under a made-up package: its transports encode
// each event and hand it, with its context, to the runtime's uploader (which sends nothing off the device).
package transportruntime

import transport.EventEncoding
import transport.EventScheduleCallback
import transport.EventTransformer
import transport.EventTransport
import transport.EventTransportFactory
import transport.TransportContext
import transport.TransportEvent
import transport.TransportRuntime

class TransportFactoryImpl(private val backendName: String, private val runtime: TransportRuntime) : EventTransportFactory {
    override fun <T> getTransport(name: String, encoding: EventEncoding, transformer: EventTransformer<T>): EventTransport<T> =
        object : EventTransport<T> {
            override fun schedule(event: TransportEvent<T>, callback: EventScheduleCallback) {
                try {
                    runtime.send(TransportContext(backendName, null, event.priority), name, encoding, transformer.apply(event.payload))
                    callback.onSchedule(null)
                } catch (e: Exception) {
                    callback.onSchedule(e)
                }
            }
        }
}
