// Stands in for Play services' measurement (analytics) service internals under a made-up name: one queued upload batch; its destination is the upload URI.
package app.tasks

class QueuedBatch(@JvmField val id: Long, @JvmField val appId: String, @JvmField val destination: String?)
