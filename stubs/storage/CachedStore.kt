// Stands in for DataStore's internal store under the made-up name storage.CachedStore: the last state read
// is kept in its cache, and an update notification re-reads the data unless the store has reached its
// final (closed) state. The served datastore has no such class under this name.
package storage

class CachedStore(private val read: suspend () -> Any?) {
    val cache = StateCache()

    companion object {
        /** Reads the data again and caches it; [requireLock] is taken in the callers' form. */
        @JvmStatic
        suspend fun readAndCache(store: CachedStore, requireLock: Boolean) {
            store.cache.state = store.read()
        }
    }
}

/** The state last read, or a [FinalState] once the store is closed. */
class StateCache {
    @Volatile
    var state: Any? = null

    fun currentState(): Any? = state
}

/** The store is closed; [cause] says why. */
class FinalState(val cause: Throwable)
