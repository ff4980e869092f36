// Stands in for Play services' measurement (analytics) service internals under a made-up name: its manager: config, database,
// logger, upload backoffs per destination, properties, user attributes and processed events.
package app.tasks

class MeasurementManager(@JvmField val database: MeasurementDatabase) {
    @JvmField val uploadBackoffs = HashMap<Any?, Any?>()
    @JvmField val appSettings = AppSettings()
    @JvmField val utils = Any()
    @JvmField val properties = HashMap<String, Any?>()
    @JvmField val userAttributes = HashMap<String, Any?>()
    @JvmField val events = ArrayList<EventParcel>()
    private val logger = MeasurementLogger()

    fun checkOnWorkerThread() {}

    fun getConfig(): MeasurementConfig = (database.context as MeasurementContext).config

    fun getLogger(): MeasurementLogger = logger

    fun clearProperty(property: PropertyParcel, appInfo: AppInfo) {
        properties.remove(property.name)
    }

    fun setProperty(property: PropertyParcel, appInfo: AppInfo) {
        properties[property.name] = property.entry.getValue()
    }

    fun removeUserAttribute(name: String?, appInfo: AppInfo) {
        userAttributes.remove(name)
    }

    fun setUserAttribute(attribute: UserAttributeParcel, appInfo: AppInfo) {
        userAttributes[attribute.name ?: ""] = attribute.getValue()
    }

    fun processEvent(event: EventParcel, appId: String) {
        events.add(event)
    }
}
