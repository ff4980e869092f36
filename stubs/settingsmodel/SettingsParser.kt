// Stands in for the crash reporter's settings parser (made-up name): reads the expiry from the
// settings JSON, or now plus its cache duration.
package settingsmodel

import org.json.JSONObject

class SettingsParser {
    fun parseSettingsJson(json: JSONObject): Settings =
        Settings(json.optLong("expires_at", System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L))
}
