// Stands in for okhttp's named thread factory (obfuscated name).
package P8

import java.util.concurrent.ThreadFactory

class b_2(val name: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).also { it.isDaemon = daemon }
}
