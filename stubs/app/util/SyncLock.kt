// Stands in for a library's lock object under a made-up name; the size is only kept.
package app.util

class SyncLock(@JvmField val size: Int)
