// Stands in for Firebase sessions' session event under a made-up package: its fields, as the JSON the sessions
// logger sends them in.
package v4

class SessionEvent(val fields: Map<String, Any?>) {
    fun toJson(): String = org.json.JSONObject(fields).toString()
}
