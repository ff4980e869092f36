// Stands in for Play services' measurement (analytics) service internals under a made-up name: the service whose
// manager runs the queued work; handleEvent logs the event through the manager.
package app.tasks

class MeasurementServiceImpl(@JvmField val manager: MeasurementManager) {
    fun handleEvent(event: EventParcel, appInfo: AppInfo) = manager.processEvent(event, appInfo.appId ?: "")
}
