// Stand-in for a crash reporter's flag store under the made-up name crashes.CrashController: named on/off flags.
package crashes

import java.util.concurrent.ConcurrentHashMap

class CrashController {
    private val flags = ConcurrentHashMap<String, Boolean>()

    fun setFlag(name: String, value: Boolean) { flags[name] = value }

    fun getFlag(name: String): Boolean = flags[name] ?: false
}
