/*
 * Holds small adapter implementations plus static helpers for logging, picking platform-specific
 * config values, building navigation entries and typefaces, and editing cookie strings. The
 * constructor's `type` value decides which map `createMap` builds, and whether the
 * profile-installer callbacks log anything. The two exposure methods share one flow: build a
 * parameter map, echo it to a verbose log, then attach it to the tracker's current event. The
 * companion helpers keep no state and do not depend on an instance, so callers can use them in any
 * order.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsFlags
import app.analytics.AnalyticsTracker
import app.animation.AnimationFrame
import app.components.RegistrarFactory
import app.compose.util.ComposeUtils
import app.config.ValueSelector
import app.crash.EventLogger
import app.events.Handler2
import app.grid.GridItemModel
import app.navigation.BackStackEntry
import app.navigation.MatchedItem
import app.navigation.StoreProvider
import app.profile.InstallListener
import app.strings.StringUtils
import app.text.LanguageContinuation
import app.text.StyleFlags
import app.tracking.Segments
import app.viewmodel.ResultContinuation
import app.wallpaper2.AskPolicy
import O2.B0_2
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.Serializable
import java.net.HttpCookie
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * `type` is read only by `createMap` and by the two installer callbacks, where 27 turns logging
 * off; other overrides return fixed values or throw.
 */
class AppHelpers(val type: Int) : InstallListener,
    RegistrarFactory,
    GridItemModel,
    ValueSelector,
    EventLogger,
    ResultContinuation,
    Handler2,
    InstanceFactory {

    /**
     * Fixed answers for the interfaces: the minimum is 1, the start progress is 0 and the model
     * always reports empty.
     */
    override fun getMinimum(): Float {
        return 1.0f
   }

    override fun getStartProgress(): Float {
        return 0.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * With type 1 you get a concurrent hash map, type 0 a sorted concurrent map, type 3 an
     * insertion-ordered map, and type 2 a sorted tree map; any other type returns a `ResizeEvent`
     * instead of a map.
     */
    override fun createMap(): Any? {
        return when (type) {
            1 -> ConcurrentHashMap<Any, Any>()
            0 -> ConcurrentSkipListMap<Any, Any>()
            3 -> LinkedHashMap<Any, Any>()
            2 -> TreeMap<Any, Any>()
            else -> ResizeEvent(true)
        }
    }

    /**
     * Fills fixed keys first and then copies `customParams` in, so a custom entry with the same
     * key (for example "exp_code") replaces the built-in value.
     */
    fun logExposure(expCode: Int, customParams: HashMap<String, Any>) {
        val logLevel = com.yahoo.mobile.client.share.logging.Log.b
        val params = HashMap<String, Any>()
        params["exp_code"] = expCode.toString()
        params["_ycreqcnt"] = com.yahoo.android.dallarex.internal.DallaRexSdk.initCount
        params["_ycerrcnt"] = com.yahoo.android.dallarex.internal.DallaRexSdk.errorCount
        for ((key, value) in customParams) {
            params[key] = value
        }

        // `Log.VERBOSE` is 2, so the formatted message is printed only when the logging library's
        // level is 2 or lower; with a higher level nothing is printed, but the event is still
        // filled in.
        if (logLevel <= android.util.Log.VERBOSE) {
            val data = params.toString()
            val message = String.format("YWA event: %1\$s {%2\$s}", "expsdk_data", data)
            if (logLevel <= android.util.Log.VERBOSE) {
                com.yahoo.mobile.client.share.logging.Log.println(2, "DALLAREX", message)
            }
        }


        // Writes into the tracker's shared current event, so a later exposure replaces this one's
        // "custom_params"; if `event.params` is not a `HashMap`, the cast throws
        // `ClassCastException`.
        val event = AnalyticsTracker.getInstance().event
        val userInteraction = false
        (event.params as HashMap<String, Any>).put("userInteraction", userInteraction)
        (event.params as HashMap<String, Any>).put("custom_params", params)
        val level = AnalyticsFlags.level
            }

    /**
     * Same flow as `logExposure`, with "exp_ms" added after "exp_code", so custom parameters can
     * also replace the duration.
     */
    fun logTimedExposure(expCode: Int, expMs: Long, customParams: HashMap<String, Any>) {
        val logLevel = com.yahoo.mobile.client.share.logging.Log.b
        val params = HashMap<String, Any>()
        params["exp_code"] = expCode.toString()
        params["exp_ms"] = expMs
        params["_ycreqcnt"] = com.yahoo.android.dallarex.internal.DallaRexSdk.initCount
        params["_ycerrcnt"] = com.yahoo.android.dallarex.internal.DallaRexSdk.errorCount
        for ((key, value) in customParams) {
            params[key] = value
        }

        if (logLevel <= android.util.Log.VERBOSE) {
            val data = params.toString()
            val message = String.format("YWA event: %1\$s {%2\$s}", "expsdk_data", data)
            if (logLevel <= android.util.Log.VERBOSE) {
                com.yahoo.mobile.client.share.logging.Log.println(2, "DALLAREX", message)
            }
        }


        val event = AnalyticsTracker.getInstance().event
        val userInteraction = false
        (event.params as HashMap<String, Any>).put("userInteraction", userInteraction)
        (event.params as HashMap<String, Any>).put("custom_params", params)
        val level = AnalyticsFlags.level
    }

    // Returns the "android" entry if present, else the "__def" entry.
    override fun selectValue(obj: Any?): Any? {
        // Non-map input returns null, and a map with neither key also returns null. The first
        // case-insensitive "android" key ends the loop, while "__def" must match exactly and is
        // kept only until a platform match appears.
        if (obj is Map<*, *>) {
            var result: Any? = null
            for ((entryKey, value) in obj) {
                // A key that is not a String throws `ClassCastException` here; a null key matches
                // neither branch.
                val key = entryKey as String?
                if (key == "__def") {
                    result = value
                } else if (key.equals("android", ignoreCase = true)) {
                    result = value
                    break
                }
            }
            return result
        }
        return null
    }

    private fun doNothing() {
    }

    private fun ignoreResult(resultCode: Int, data: Serializable?) {
    }

    /**
     * Type 27 silences this diagnostic, the same way it silences install results.
     */
    override fun onDiagnostic() {
        if (type == 27) return
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onInstallResult(resultCode: Int, data: Serializable?) {
        if (type == 27) return
        // Code 9 and any code outside 1–11 produce an empty name, which is still logged.
        val resultName = when (resultCode) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                "RESULT_NOT_WRITABLE"
            }
            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                "RESULT_IO_EXCEPTION"
            }
            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> {
                ""
            }
        }
        // Codes 6–8 are failures and go to the error log with `data` as the throwable; `data` must
        // be a `Throwable` or null, otherwise the cast throws.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
    }

    /**
     * Does not read the bundle and does not forward it; it only writes a debug line, and only when
     * that tag is loggable at DEBUG.
     */
    override fun logAnalyticsEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                    "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null,
            )
        }
    }

    /**
     * `getScale` and `accept` have no working path and always throw `IllegalStateException`.
     */
    override fun getScale(): AnimationFrame {
        throw IllegalStateException("not implemented")
    }

    override fun accept(other: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Hands the container straight to the registrar's component lambda and returns its result
     * unchanged.
     */
    override fun buildComponents(container: B0_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun isReady(scale: Float): Boolean {
        return false
    }

    /**
     * Ignores the input and returns an already-completed task that holds true.
     */
    override fun completeTask(result: Void?): Task<*> {
        return ComposeUtils.completedTask(true)
    }

    companion object {
        @JvmStatic
        fun reportIfPresent(name: String?, value: String?) {
            // Both name and value must be non-empty; otherwise the call does nothing.
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)) {
                Segments.setGlobalParam(name, value)
            }
        }

        @JvmStatic
        fun createEntry(
            context: Context?,
            destination: MatchedItem,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: StoreProvider?,
        ): BackStackEntry {
            // Each call gets a fresh random id, so two entries for the same destination and
            // arguments are still distinct.
            val id = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        /**
         * Returns the shared default only when flag 0 matches, the weight is NORMAL and the family
         * is null or empty. Otherwise it builds the base family (or uses the default) and sets
         * `canvasView.weight`, with `StyleFlags.matches(alignment, 1)` as the italic argument.
         */
        @JvmStatic
        fun makeTypeface(
            familyName: String?,
            canvasView: LanguageContinuation,
            alignment: Int,
        ): Typeface =
            if (StyleFlags.matches(alignment, 0) && canvasView == LanguageContinuation.NORMAL && (familyName == null || familyName.length == 0)) {
                Typeface.DEFAULT
            } else {
                Typeface.create(
                    familyName?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT,
                    canvasView.weight,
                    StyleFlags.matches(alignment, 1),
                )
            }

        /**
         * Drops every attribute whose trimmed name equals the target, ignoring case, and keeps the
         * other pieces with their original spacing. Example: "a=1; Path=/; b=2" with "path" gives
         * "a=1;" + " b=2;", and trimming the final ';' leaves "a=1; b=2".
         */
        @JvmStatic
        fun removeCookieAttribute(
            cookieString: String,
            attributeNameToRemove: String,
        ): String {
            val cookieStringBuilder = StringBuilder()
            val cookieTags = cookieString.split(";")
                .filter { it.trim().isNotEmpty() }
            for (tag in cookieTags) {
                // A piece with no '=' still yields itself as element 0, so flag attributes such as
                // "Secure" can be matched and removed.
                val mTag = tag.split("=")
                val name = mTag[0]
                if (!name.trim().equals(attributeNameToRemove, ignoreCase = true)) {
                    cookieStringBuilder.append(tag).append(";")
                }
            }
            return cookieStringBuilder.toString().removeSuffix(";")
        }

        @JvmStatic
        fun parseCookie(
            option: AppHelpers,
            cookieString: String,
        ): HttpCookie {
            // Adding the "Set-Cookie: " prefix makes `HttpCookie.parse` read the text as a header;
            // only the first parsed cookie is returned, and text it cannot parse throws
            // `IllegalArgumentException`.
            return HttpCookie.parse("Set-Cookie: $cookieString")[0]
        }

        @JvmStatic
        fun findStateByCode(code: Int): AskPolicy {
            // Returns the first entry whose code matches; an unknown code falls back to
            // NEVER_ASKED instead of failing.
            return AskPolicy.entries
                .find { it.code == code } ?: AskPolicy.NEVER_ASKED
        }

        /**
         * Replaces the value of every Domain part and keeps that part's original name spacing, or
         * appends one when none exists. Example: ["a=1", " Domain=old"] with "new" gives "a=1;
         * Domain=new", and ["a=1"] gives the same.
         */
        @JvmStatic
        fun setCookieDomain(
            attributeValue: String,
            currentCookieParts: ArrayList<String>,
        ): String {
            val cookieStringBuilder = StringBuilder()
            var hasDomain = false
            for (tag in currentCookieParts) {
                val mTag = tag.split("=")

                if (mTag[0].trim().equals("Domain", ignoreCase = true)) {
                    cookieStringBuilder.append("${mTag[0]}=$attributeValue;")
                    hasDomain = true
                } else {
                    cookieStringBuilder.append(tag).append(";")
                }
            }
            // The leading space matches the "; " spacing of typical cookie text; the final ';' is
            // trimmed on return.
            if (!hasDomain) {
                cookieStringBuilder.append(" Domain=$attributeValue;")
            }
            return cookieStringBuilder.toString().removeSuffix(";")
        }
    }
}
