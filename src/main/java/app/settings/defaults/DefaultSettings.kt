/*
 * SettingsBase configuration with cloud backup and telemetry both turned off.
 */
package app.settings.defaults

class DefaultSettings : SettingsBase(
    cloudBackupEnabled = false,
    telemetryEnabled = false,
)
