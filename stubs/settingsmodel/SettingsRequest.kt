// Stands in for the crash reporter's settings request (made-up name): here only the install's id.
package settingsmodel

class SettingsRequest(@JvmField val instanceId: String?)
