// Stands in for Play services' measurement (analytics) service internals under a made-up name: the client bound to the remote
// measurement service, with its preferences, identity and result dispatcher.
package app.tasks

class ServiceClient {
    @JvmField var service: RemoteService? = null
    private val logger = MeasurementLogger()
    private val preferences = MeasurementPreferences()
    private val identity = MeasurementIdentity()
    private val dispatcher = ResultDispatcher()
    @JvmField var lastActivity = 0L

    fun getLogger(): MeasurementLogger = logger

    fun getPreferences(): MeasurementPreferences = preferences

    fun getIdentity(): MeasurementIdentity = identity

    fun getResultDispatcher(): ResultDispatcher = dispatcher

    fun recordActivity() {
        lastActivity = System.currentTimeMillis()
    }
}
