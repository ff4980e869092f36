package app.settings.defaults

/** The switches every settings set carries; subclasses pick their starting values. */
open class SettingsBase(
    val cloudBackupEnabled: Boolean,
    val telemetryEnabled: Boolean,
)
