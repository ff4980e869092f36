// Stands in for Play services' measurement (analytics) service internals under a made-up name: the store of queued upload
// batches by id and app: a failed batch stays queued (marked), a delivered one is deleted.
package app.tasks

class BatchStore {
    @JvmField val pending = LinkedHashMap<Long, String?>()
    @JvmField val failed = HashSet<Long>()

    fun markFailed(id: Long) {
        failed.add(id)
    }

    fun delete(id: Long) {
        pending.remove(id)
        failed.remove(id)
    }

    fun hasPending(appId: String?): Boolean = pending.containsValue(appId)
}
