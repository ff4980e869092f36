// Stands in for the crash reporter's uncaught-exception step (obfuscated name): records the crash
// time and thread; the settings step follows.
package T3

import java.util.concurrent.Callable

class k_2(val controller: m_2, val timeMillis: Long, val error: Throwable, val thread: Thread, val settings: Any?) : Callable<Any?> {
    override fun call(): Any? = "${thread.name}@$timeMillis: $error"
}
