// Stands in for Play services' measurement (analytics) service internals under a made-up name: the initialization check.
package app.tasks

object MeasurementController {
    @JvmStatic
    fun checkInitialized(component: Any?) {
        if (component == null) throw IllegalStateException("Component not created")
    }
}
