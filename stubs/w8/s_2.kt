// Stands in for kotlinx.coroutines' ReceiveChannel (obfuscated name w8.s_2); hands on to the real channel.
package w8

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

class s_2(@JvmField val channel: ReceiveChannel<Any?>) {
    /** cancel(cause) */
    fun a(cause: CancellationException?) = channel.cancel(cause)
}
