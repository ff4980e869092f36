// Stand-in for kotlinx.coroutines' MutexKt under its obfuscated name (C8.e_2): a() is Mutex(locked = false).
package C8

import kotlinx.coroutines.sync.Mutex

object e_2 {
    @JvmStatic fun a(): d_2 = d_2(Mutex())
}
