package app.info

/**
 * The device and app facts the config SDK substitutes for placeholders in config values; the SDK
 * fills them in once when it starts.
 */
class DeviceInfo {
    var osVersion: Any? = null
    var deviceId: Any? = null
    var deviceType: Any? = null
    var sdkVersion: Any? = null
    var packageName: Any? = null
    var locale: Any? = null
    var environment: Any? = null
    var logger: Any? = null
    var appVersionQuery: Any? = null
}
