// Stands in for Play services' measurement (analytics) service internals under a made-up name: the app instance id holder.
package app.tasks

class MeasurementIdentity {
    @JvmField var appInstanceId: String? = null

    fun setAppInstanceId(id: String?) {
        appInstanceId = id
    }
}
