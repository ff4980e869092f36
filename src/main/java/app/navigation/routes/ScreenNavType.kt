/*
 * Lets navigation arguments hold a Screen by storing it as JSON text via ScreenSerializer, both in
 * bundles and in route strings.
 */
package app.navigation.routes

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class ScreenNavType(isNullableAllowed: Boolean) : NavType<Screen?>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Screen? {
        // A missing key yields null without decoding.
        return bundle.getString(key)?.let { Json.decodeFromString(ScreenSerializer, it) }
    }

    override fun parseValue(value: String): Screen? {
        return Json.decodeFromString(ScreenSerializer.nullable, value)
    }

    override fun put(bundle: Bundle, key: String, value: Screen?) {
        // A null value writes nothing, so get later returns null for the key.
        value?.let { bundle.putString(key, Json.encodeToString(ScreenSerializer.nullable, value)) }
    }

    override fun serializeAsValue(value: Screen?): String {
        return Json.encodeToString(ScreenSerializer.nullable, value)
    }
}
