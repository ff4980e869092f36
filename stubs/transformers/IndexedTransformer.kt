// Stands in for an R8-merged event transformer under a made-up name; kind 15 is the sessions logger's: a session
// event as the bytes of its JSON.
package transformers

class IndexedTransformer(val kind: Int, val owner: Any?) : transport.EventTransformer<Any?> {
    override fun apply(value: Any?): ByteArray = (value as v4.SessionEvent).toJson().toByteArray()
}
