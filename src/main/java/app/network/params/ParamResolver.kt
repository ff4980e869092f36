/*
 * Walks a nested structure of lists and maps and replaces any map that holds a recognised
 * placeholder key with a value built from appInfo. substituteValues recurses through the structure
 * and gives each key a numeric code. For a placeholder code, resolvePlaceholder picks a resolver
 * through HashCombiner.ordinal and applies it to that entry's value. appInfo must be set before
 * substituting: while it is null, every placeholder resolves to null and is replaced by an empty
 * value of the entry's shape. bucketVersion is only used to pick an SDK entry by package name.
 */
package app.network.params

import app.tasks.AnalyticsLogger
import app.info.DeviceInfo
import app.ui.support.Environment2
import app.util.KeyMatcher
import app.util.AppHelpers
import com.yahoo.android.dallarex.internal.SdkInfo
import enums.HashCombiner
import environment.EnvironmentMatcher
import app.json.ValueMatcher
import app.semver.ValueSource as ValueResolver

/**
 * Substitutes placeholder values in parameter maps
 * with actual runtime values.
 *
 * Supported placeholders:
 *   - __env: environment value
 *   - __locale: app locale
 *   - __device_type: device type
 *   - __os_type: OS type
 *   - __bundle_id: app bundle ID
 *   - __app_version: app version
 *   - __os_version: OS version
 *   - __api_level: API level
 *   - __sdk_version: SDK version
 *   - Any other key: kept, with its value substituted recursively
 *
 * A placeholder key replaces the whole map that contains it.
 */
class ParamResolver {

    /**
     * Data holder for app-level information used in parameter substitution.
     */
    var appInfo: DeviceInfo? = null

    /**
     * Lists are mapped element by element and maps are rebuilt into a new HashMap; any other value
     * is returned unchanged. Example: {"a": {"__locale": x}} keeps key "a" as an ordinary key,
     * recurses into its map, and the inner placeholder's result becomes the value of "a".
     */
    @Suppress("UNCHECKED_CAST")
    fun substituteValues(value: Any?, bucketVersion: String?): Any? {
        return when (value) {
            is List<*> -> value.map { substituteValues(it, bucketVersion) }

            is Map<*, *> -> {
                val result = HashMap<Any?, Any?>(value.size)
                // Keys are read as strings and matched case-insensitively, so "__ENV" and "__env"
                // get the same code.
                for ((key, entryValue) in value as Map<String, Any?>) {
                    // Placeholder codes; 1 marks an ordinary key
                    val type = when {
                        key.equals("__os_version", ignoreCase = true) -> 2
                        key.equals("__env", ignoreCase = true) -> 4
                        key.equals("__locale", ignoreCase = true) -> 5
                        key.equals("__device_type", ignoreCase = true) -> 8
                        key.equals("__app_version", ignoreCase = true) -> 7
                        key.equals("__sdk_version", ignoreCase = true) -> 9
                        key.equals("__api_level", ignoreCase = true) -> 3
                        key.equals("__os_type", ignoreCase = true) -> 10
                        key.equals("__bundle_id", ignoreCase = true) -> 11
                        else -> 1
                    }

                    // Ordinary keys pass their value on as it stands, so only placeholder entries
                    // go through a resolver.
                    var resolved: Any? = if (type != 1) {
                        resolvePlaceholder(type, entryValue, bucketVersion)
                    } else {
                        entryValue
                    }

                    // A null here comes from an ordinary null value, an unset appInfo or a
                    // resolver that yields nothing. It becomes an empty map or list matching the
                    // raw entry value, or "" otherwise. For example, {"k": null} becomes {"k":
                    // ""}.
                    if (resolved == null) {
                        resolved = when (entryValue) {
                            is Map<*, *> -> HashMap<Any?, Any?>()
                            is List<*> -> ArrayList<Any?>()
                            else -> ""
                        }
                    }

                    // Collections are processed again, so placeholders nested inside ordinary
                    // values or inside a resolver's output are substituted too.
                    if (resolved is Map<*, *> || resolved is List<*>) {
                        resolved = substituteValues(resolved, bucketVersion)
                    }

                    // The placeholder's result replaces the whole containing map: entries already
                    // copied into result and entries not yet visited are discarded. Which entries
                    // came first depends on the input map's iteration order.
                    if (type != 1) {
                        return resolved
                    }

                    when (resolved) {
                        is Map<*, *> -> {
                            // Input keys are unique, so the slot is empty on the first visit and
                            // the entry ends up as a fresh mutable copy of the resolved map.
                            if (result[key] == null) {
                                result[key] = HashMap<Any?, Any?>()
                            }
                            val existing = result[key]
                            if (existing is Map<*, *>) {
                                (existing as MutableMap<Any?, Any?>).putAll(resolved as Map<Any?, Any?>)
                                result[key] = existing
                            }
                        }
                        else -> result[key] = resolved
                    }
                }
                result
            }

            else -> value
        }
    }

    /**
     * Returns null when appInfo is unset or no branch matches. Otherwise it builds a resolver
     * configured from one appInfo field and returns resolver.resolve(data), so the placeholder's
     * own value is the resolver's input.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolvePlaceholder(
        type: Int,
        data: Any?,
        bucketVersion: String?
    ): Any? {
        val info = appInfo ?: return null

        // The branch is chosen by HashCombiner.ordinal(type), not by the placeholder code
        // itself.
        val resolver: ValueResolver? = when (HashCombiner.ordinal(type)) {
            // Code 2 reads osVersion, 7 reads appVersionQuery, 9 searches the SDK list, and any
            // other code reads sdkVersion. A null string leaves no resolver and so a null result.
            1, 2, 6, 8 -> {
                val raw: String? = when (type) {
                    2 -> info.osVersion as String?
                    7 -> info.appVersionQuery as String?
                    9 -> {
                        var version: String? = null
                        // The last matching entry wins
                        for (sdkInfo in (info.logger as AnalyticsLogger).getSdkInfos() as ArrayList<SdkInfo>) {
                            // When no SDK entry's package name matches, version stays null and the
                            // placeholder ends up as an empty value.
                            if (sdkInfo.packageName.equals(bucketVersion, ignoreCase = true)) {
                                version = sdkInfo.version
                            }
                        }
                        version
                    }
                    else -> info.sdkVersion as String?
                }
                raw?.let { ValueMatcher(2).apply { query = it } }
            }

            3 -> EnvironmentMatcher().apply { environment = info.environment as Environment2 }

            4 -> KeyMatcher(3).apply { key = info.locale as String? }

            7 -> ValueMatcher(1).apply { query = info.deviceType as String? }

            // This branch takes nothing from info; only the placeholder's data reaches the
            // resolver.
            9 -> AppHelpers(23)

            10 -> {
                val bundleId = info.packageName as String?
                KeyMatcher(2).apply { key = bundleId }
            }

            else -> null
        }

        // A missing resolver gives null, which substituteValues turns into an empty value of the
        // entry's shape.
        return resolver?.resolve(data)
    }

}
