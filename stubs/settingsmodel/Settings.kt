// Stands in for the crash reporter's settings (made-up name): here only when they expire.
package settingsmodel

class Settings(@JvmField val expiresAtMillis: Long)
