// Stands in for Play services' measurement (analytics) service internals under a made-up name: the connectivity check.
package app.tasks

class NetworkMonitor(@JvmField var connected: Boolean) {
    fun isConnected(): Boolean = connected
}
