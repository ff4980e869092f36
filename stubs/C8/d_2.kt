// Stand-in for kotlinx.coroutines' Mutex under its obfuscated name (C8.d_2); g(owner) is unlock. Hands on to the
// library's Mutex.
package C8

import kotlinx.coroutines.sync.Mutex

class d_2(private val mutex: Mutex) : Mutex by mutex {
    /** unlock(owner) */
    fun g(owner: Any?) = mutex.unlock(owner)
}
